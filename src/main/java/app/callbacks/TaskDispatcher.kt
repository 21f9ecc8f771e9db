/*
 * Runs one of many small actions, chosen by an integer tag, each using two stored values: a
 * receiver and an argument. Each branch casts both to the types its tag expects, then updates
 * state holders, starts coroutine work through dd.d0_2.w with a view model, calls a launcher or
 * navigation controller, or returns a computed value. Some branches guard the action with a check,
 * such as a target that differs from the current one or a counter at zero. Others, like tag 5,
 * return true whether or not the guarded work ran. The longest branch copies text to the system
 * clipboard, encoding each span style as a Base64 annotation.
 */
package app.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.provider.Settings
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64

import com.briroza.share.app.modelClass.requestModel.BlockUserRequest
import com.briroza.share.app.modelClass.responseModel.CardData
import com.briroza.share.app.modelClass.responseModel.ChatUser
import com.briroza.share.app.modelClass.responseModel.SubscriptionData
import com.briroza.share.app.viewModels.ChatViewModel
import com.briroza.share.app.viewModels.ReportBlockViewModel
import com.briroza.share.app.viewModels.StripeViewModel

import app.callbacks.b1
import app.callbacks.x_2
import app.navigation.NavigateOptions
import app.tasks.BlockUserTask
import app.ui2.BottomNavItem
import app.viewmodel.ChatCoroutine
import app.chat.ChatScreenState
import app.chat.StripeCardAction
import app.flow.a4_2
import app.flow.l6_2
import app.flow.m6_2
import app.flow.m8_2
import app.flow.s6_2

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream

/**
 * Both stored values are untyped. A wrong receiver or argument for a tag is found only on
 * invoke(), as a ClassCastException.
 */
class TaskDispatcher(val tag: Int, val receiver: Any?, val arg: Any?) : rc.a_2 {
    override fun invoke(): Any? = when (tag) {
        0 -> run {
            val node = receiver as x_2
            val coordinator = arg as w2.i0_2
            // J is recomputed from E using the coordinator's n.d(), its layout direction, and the
            // coordinator itself, replacing any earlier value.
            node.J = node.E.a(coordinator.n.d(), coordinator.layoutDirection, coordinator)
        }
        1 -> run {
            (receiver as kotlin.jvm.internal.w_2<Any?>).n = w2.k.h(arg as b1, u2.f1_2.a)
        }
        2 -> {
            (receiver as ad.l).a(arg as CharSequence)
        }
        3 -> run {
            (receiver as e.h_2).c = arg as rc.a_2
        }
        4 -> run {
            (receiver as e.k).d = arg as rc.d_2
        }
        5 -> run {
            val sheetState = receiver as l6_2
            val scope = arg as dd.a0_2
            // Work is started only when sheetState.d.b accepts PartiallyExpanded. The branch still
            // returns true either way.
            if (sheetState.d.b.invoke(m6_2.PartiallyExpanded) as Boolean) {
                dd.d0_2.w(scope, null, a4_2(sheetState, null, 7), 3)
            }
            true
        }
        6 -> run {
            val targetValue = receiver as s6_2
            val holder = arg as f1.z2
            // Comparing first means setting the value the holder already has does nothing: neither
            // j1 nor c is called.
            if (targetValue != holder.a) {
                dc.m_2.j1(holder.b, ProgressAnimation(targetValue, 17))
                holder.c?.c()
            }
        }
        7 -> run {
            val scope = receiver as dd.a0_2
            val tooltipState = arg as m8_2
            dd.d0_2.w(scope, null, g1.k(tooltipState, null, 0), 3)
            // The coroutine body is passed on every time, and true is returned without waiting for
            // it.
            true
        }
        8 -> run {
            val owner = receiver as androidx.appcompat.app.r0_2
            val callback = arg as i1.y1_2
            // The callback runs only while the value read from owner.n is exactly 0. Any other
            // count skips it silently.
            if ((owner.n as q1.a_2).get() == 0) {
                callback.invoke()
            }
        }
        9 -> run {
            val set = receiver as v.i0_2<*>
            val consumer = arg as i1.b0_2
            val elements = set.b
            val metadata = set.a
            // lastIndex is the last group to scan. If metadata holds fewer than two longs, it is
            // negative and nothing is visited.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var group = metadata[groupIndex]
                    // Each group packs 8 slot bytes; a byte below 0x80 marks an occupied slot
                    if ((group.inv() shl 7) and group and -9187201950435737472L != -9187201950435737472L) {
                        // slotCount is 8 for every group before the last. For the last group,
                        // groupIndex minus lastIndex is 0, its inverse is -1, and -1 ushr 31 is 1,
                        // so slotCount is 7.
                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((0xffL and group) < 128L) {
                                // Slot index within the elements array is groupIndex times 8 plus
                                // the slot number; for example, group 2, slot 3 reads element 19.
                                consumer.A(elements[(groupIndex shl 3) + slot])
                            }
                            // Shifting right by 8 brings the next slot's byte into the low bits
                            // for the next test.
                            group = group shr 8
                        }
                        // A short count means this was the last group, so the scan ends here.
                        if (slotCount != 8) break
                    }
                    if (groupIndex == lastIndex) break
                    groupIndex++
                }
            }
        }
        10 -> run {
            val state = receiver as i1.i0_2<*>
            val selection = arg as j0.x_2
            val value = state.value as j0.g_2
            val bounds = androidx.appcompat.widget.d0_2(selection.d.f.value as xc.g_2, value)
            j0.h_2(selection, value, bounds)
        }
        11 -> run {
            val first = receiver as t1.f_2
            val second = arg as t1.c_2
            k0.x0_2(first, dc.s_2.n, second)
        }
        12 -> run {
            val newValue = receiver as m3.x_2
            val state = arg as i1.e1_2<Any?>
            // The value is written only if b differs by h3.m0_2.b or c differs. An equal value
            // leaves the state untouched.
            if (!h3.m0_2.b(newValue.b, (state.value as m3.x_2).b) || newValue.c != (state.value as m3.x_2).c) {
                state.value = newValue
            }
        }
        13 -> run {
            val holder = receiver as o0.v1_2?
            var text = arg as h3.g_2
            // With no holder, the incoming text is returned unchanged.
            if (holder != null) {
                val transforms = holder.c
                val result = if (transforms.isEmpty()) {
                    holder.b
                } else {
                    // Each transform runs once, in list order, on the same builder, so a later one
                    // sees the edits of earlier ones.
                    val builder = o0.e1_2(holder.b)
                    val size = transforms.size
                    for (i in 0 until size) {
                        (transforms[i] as Function1<Any?, Any?>).invoke(builder)
                    }
                    builder.b
                }
                // holder.b keeps the result even when it is null. In that case the incoming text
                // is returned instead.
                holder.b = result
                if (result != null) {
                    text = result
                }
            }
            text
        }
        14 -> run {
            val first = receiver as t7.f_2
            val second = arg as kotlin.jvm.internal.e_2
            tc.a_2.k0(cc.k(first, second))
        }
        15 -> run {
            val viewModel = receiver as ReportBlockViewModel
            (arg as i1.e1_2<Any?>).value = false
            val request = BlockUserRequest(viewModel.userId.toString(), "1")
            dd.d0_2.w(androidx.lifecycle.f1_2.h(viewModel), null, BlockUserTask(viewModel, request, null, 13), 3)
            Unit
        }
        16 -> run {
            val viewModel = receiver as ChatViewModel
            val context = arg as Context
            dd.d0_2.w(androidx.lifecycle.f1_2.h(viewModel), null, ChatCoroutine(viewModel, context, null, 1), 3)
            Unit
        }
        17 -> run {
            (receiver as Function1<Any?, Any?>).invoke(arg as ChatUser)
            Unit
        }
        18 -> run {
            val viewModel = receiver as ChatViewModel
            val launcher = arg as e.o_2<Any?>
            viewModel.onLocationSettingsRequested()
            // The view model is notified before the location-settings screen is launched.
            launcher.a(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), null)
            Unit
        }
        19 -> run {
            val viewModel = receiver as ChatViewModel
            val state = arg as i1.e1_2<*>
            // Passes the latitude and longitude currently held in the screen state, with false as
            // the third argument.
            viewModel.updateLocation(
                (state.value as ChatScreenState).locationState.latitude,
                (state.value as ChatScreenState).locationState.longitude,
                false
            )
            Unit
        }
        20 -> run {
            val launcher = receiver as e.o_2<Any?>
            (arg as i1.e1_2<Any?>).value = false
            launcher.a("image/*", null)
            Unit
        }
        21 -> run {
            val navController = receiver as w5.y_2
            // Navigates to the item's route, with options built from the controller and 3.
            navController.a((arg as BottomNavItem).route, NavigateOptions(navController, 3))
            Unit
        }
        22 -> run {
            val value = receiver as Int
            (arg as i1.k1_2).i(value)
            Unit
        }
        23 -> run {
            val card = receiver as CardData
            (arg as i1.e1_2<Any?>).value = card.id
        }
        24 -> run {
            val viewModel = receiver as StripeViewModel
            val id = (arg as CardData).id
            dd.d0_2.w(androidx.lifecycle.f1_2.h(viewModel), null, StripeCardAction(viewModel, id, null, 0), 3)
            Unit
        }
        25 -> run {
            (receiver as Function1<Any?, Any?>).invoke((arg as cc.k<*, *>).n)
            Unit
        }
        26 -> run {
            val clipboard = receiver as x2.d1_2
            val text = arg as String
            var sequence: CharSequence = text
            val annotatedString = h3.g_2(text)
            val clipboardManager: ClipboardManager = (clipboard as x2.i_2).a
            // With no span styles, the list stays empty, the plain string goes to the clipboard,
            // and no parcel is obtained.
            var ranges: List<*> = dc.r_2.n
            val spanStyles = annotatedString.p
            if (!(spanStyles ?: ranges).isEmpty()) {
                val spannable = SpannableString(sequence)
                val encoder = f0.a_2(1)
                encoder.b = Parcel.obtain()
                if (spanStyles != null) {
                    ranges = spanStyles
                }
                val size = ranges.size
                // Each span style is written to a parcel and attached to the text as a Base64 annotation
                for (i in 0 until size) {
                    val range = ranges[i] as h3.e_2<*>
                    val spanStyle = range.a as h3.f0_2
                    val spanStart = range.b
                    val spanEnd = range.c
                    // A fresh parcel is used for every span, so each annotation carries only its
                    // own style bytes.
                    encoder.b.recycle()
                    encoder.b = Parcel.obtain()
                    val textForeground = spanStyle.a
                    val background = spanStyle.l_2
                    val letterSpacing = spanStyle.h
                    val fontSize = spanStyle.b
                    val foregroundColor = textForeground.b()
                    val unspecifiedColor = d2.u_2.j
                    if (!d2.u_2.c(foregroundColor, unspecifiedColor)) {
                        // Every field present in the style is written as a one-byte tag (1 to 12,
                        // in a fixed order) followed by its value. Absent fields are left out
                        // entirely.
                        encoder.a(1.toByte())
                        encoder.d(spanStyle.a.b())
                    }
                    val unspecifiedUnit = t3.o_2.c
                    if (!t3.o_2.a(fontSize, unspecifiedUnit)) {
                        encoder.a(2.toByte())
                        encoder.c(fontSize)
                    }
                    val fontWeight = spanStyle.c
                    if (fontWeight != null) {
                        encoder.a(3.toByte())
                        encoder.b.writeInt(fontWeight.n)
                    }
                    val fontStyleHolder = spanStyle.d
                    if (fontStyleHolder != null) {
                        val fontStyle = fontStyleHolder.a
                        encoder.a(4.toByte())
                        // The byte is 1 only when fontStyle equals 1; 0 and every other value
                        // become 0.
                        encoder.a(if (fontStyle != 0 && fontStyle == 1) 1.toByte() else 0.toByte())
                    }
                    val fontSynthesisHolder = spanStyle.e
                    if (fontSynthesisHolder != null) {
                        val fontSynthesis = fontSynthesisHolder.a
                        encoder.a(5.toByte())
                        // The mapping is 0 to 0, 65535 to 1, 1 to 2, and 2 to 3. Any other value
                        // is also written as 0.
                        val byte = (if (fontSynthesis == 0) {
                            0
                        } else if (fontSynthesis == 65535) {
                            1
                        } else if (fontSynthesis == 1) {
                            2
                        } else if (fontSynthesis == 2) {
                            3
                        } else 0).toByte()
                        encoder.a(byte)
                    }
                    val fontFeatureSettings = spanStyle.g
                    if (fontFeatureSettings != null) {
                        encoder.a(6.toByte())
                        encoder.b.writeString(fontFeatureSettings)
                    }
                    if (!t3.o_2.a(letterSpacing, unspecifiedUnit)) {
                        encoder.a(7.toByte())
                        encoder.c(letterSpacing)
                    }
                    val baselineShiftHolder = spanStyle.i
                    if (baselineShiftHolder != null) {
                        val baselineShift = baselineShiftHolder.a
                        encoder.a(8.toByte())
                        encoder.b(baselineShift)
                    }
                    val geometricTransform = spanStyle.j
                    if (geometricTransform != null) {
                        encoder.a(9.toByte())
                        encoder.b(geometricTransform.a)
                        encoder.b(geometricTransform.b)
                    }
                    if (!d2.u_2.c(background, unspecifiedColor)) {
                        encoder.a(10.toByte())
                        encoder.d(background)
                    }
                    val textDecoration = spanStyle.m
                    if (textDecoration != null) {
                        encoder.a(11.toByte())
                        encoder.b.writeInt(textDecoration.a)
                    }
                    val shadow = spanStyle.n
                    if (shadow != null) {
                        encoder.a(12.toByte())
                        encoder.d(shadow.a)
                        val offset = shadow.b
                        // The offset packs two floats into one long. The upper 32 bits are written
                        // first, then the lower 32; each half's bits are reinterpreted, not
                        // converted.
                        encoder.b(Float.fromBits((offset shr 32).toInt()))
                        encoder.b(Float.fromBits((offset and 0xffffffffL).toInt()))
                        encoder.b(shadow.c)
                    }
                    // The annotation covers spanStart to spanEnd and carries the parcel bytes as
                    // Base64 with flags 0. Exclusive bounds keep it from widening when text is
                    // inserted at either edge.
                    spannable.setSpan(
                        Annotation(
                            "androidx.compose.text.SpanStyle",
                            Base64.encodeToString(encoder.b.marshall(), 0)
                        ), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                sequence = spannable
            }
            // The clip is labeled "plain text" and holds the spannable when any span styles were
            // written, or the original string otherwise.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("plain text", sequence))
        }
        27 -> run {
            val subscription = receiver as SubscriptionData
            (arg as i1.e1_2<Any?>).value = subscription.price_id
        }
        // Tags 28 and above, and any unexpected tag, hand the connection to ReaderRunnable
        // helpers. Tag 28 passes a stream; every other such tag passes a w_2 holder.
        28 -> Http2Connection.ReaderRunnable.e(receiver as Http2Connection, arg as Http2Stream)
        else -> Http2Connection.ReaderRunnable.b(receiver as Http2Connection, arg as kotlin.jvm.internal.w_2<Any?>)
    }
}
