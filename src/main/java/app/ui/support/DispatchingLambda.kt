/*
 * Implements Function1 for many unrelated small bodies, with the selector fixed at construction
 * choosing which body invoke runs. Each branch casts captured and the argument to the types that
 * branch expects, so a selector paired with the wrong captured value fails with ClassCastException
 * at the first cast. Any selector other than 0 to 28 falls through to the last branch. The two
 * constructors differ only in argument order.
 */
package app.ui.support

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

import com.briroza.share.app.viewModels.BlockedUsersViewModel
import com.briroza.share.app.viewModels.ChatDetailViewModel
import com.briroza.share.app.viewModels.WatchAdsViewModel
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import app.flow.v1_2

import java.io.IOException

import kotlinx.serialization.descriptors.SerialDescriptor

import app.screens.r1_2

import okhttp3.internal.cache.DiskLruCache

import sd.m1_2
import sd.n1_2

import w2.c2_2

public class DispatchingLambda : Function1<Any?, Any?> {
    // chooses which of the bodies in invoke runs
    public val selector: Int
    /**
     * The fixed context a branch reads; its required type depends on selector, for example a
     * BlockedUsersViewModel for selector 8.
     */
    public val captured: Any?

    public override operator fun invoke(values: Any?): Any? {
        when (selector) {
            0 -> {
                var entry = captured as w_2
                val input = values as i1.l0_2?
                return e.b_2 (entry, 3)
            }
            1 -> {
                var owner = captured as h0_2
                val input = values as i1.l0_2?
                return e.b_2 (owner, 5)
            }
            2 -> {
                // A null predicate accepts everything, so the result is true for any argument.
                var predicate = captured as t1.f_2?
                return if (predicate != null) predicate.a (values) else true
            }
            3 -> {
                var resolver = captured as l3.j_2
                val request = values as l3.d0_2
                // Resolves a copy of the request with its first field set to null and the other
                // four kept, then returns the value of the result.
                return resolver.a (l3.d0_2 (null, request.b, request.c, request.d, request.e)).value
            }
            // Builds one line of a command listing: " > " when command is the very instance held
            // in captured, three spaces otherwise, followed by a description of the command.
            4 -> {
                var current = captured as m3.g_2
                val command = values as m3.g_2
                val sb = StringBuilder()
                sb.append(if (current === command) " > " else "   ")
                // The commit and set-composing commands report only their text length, never the
                // text. Four command types use their own toString. Any other type gets its class
                // name, or a placeholder when that name is null.
                var string = when (command) {
                    is m3.a_2 -> {
                        "CommitTextCommand(text.length=${command.a.o.length}, newCursorPosition=${command.b})"
                    }
                    is m3.v_2 ->
                        "SetComposingTextCommand(text.length=${command.a.o.length}, newCursorPosition=${command.b})"
                    is m3.u_2 ->
                        command.toString ()
                    is m3.e_2 ->
                        command.toString ()
                    is m3.f_2 ->
                        command.toString ()
                    is m3.w_2 ->
                        command.toString ()
                    is m3.h_2 ->
                        "FinishComposingTextCommand()"
                    is m3.d_2 ->
                        "DeleteAllCommand()"
                    else -> {
                        val className = kotlin.jvm.internal.x_2.a (command.javaClass).d ()
                        "Unknown EditCommand: ${className ?: "{anonymous EditCommand}"}"
                    }
                }
                sb.append (string)
                return sb.toString()
            }
            5 -> {
                // Calls g(null) whatever Throwable is passed in, including null.
                var handle = captured as md.c_2
                val cause = values as Throwable?
                handle.g (null)
                return Unit
            }
            6 -> {
                var owner = captured as z0.l
                val receiver = values as e3.a0_2
                receiver.a (z0.b0_2.c, z0.a0_2 (o0.l0_2.Cursor, owner.a (), z0.z_2.Middle, true))
                return Unit
            }
            7 -> {
                // Clamps delta so the stored offset stays between 0 and state.b's value. With
                // offset 40, limit 100 and delta 80, the raw 120 is too large, so delta becomes 60
                // and the offset lands on 100. With offset 10 and delta -30, delta becomes -10 and
                // the offset lands on 0. The clamped delta is returned, not the requested one.
                var state = captured as r1_2
                var delta = values as Float
                var rawOffset = state.a.h () + delta
                var target = state.b.h ()
                if (rawOffset > target) {
                    delta = target - state.a.h ()
                } else if (rawOffset < 0.0f) {
                    delta = -state.a.h ()
                }
                var a = state.a
                a.i (a.h () + delta)
                return delta
            }
            8 -> {
                var viewModel = captured as BlockedUsersViewModel
                val uid = values as Int
                // Passes v1_2, built from the view model and uid, to dd.d0_2.w together with a
                // scope obtained from the view model.
                dd.d0_2.w (androidx.lifecycle.f1_2.h (viewModel), null, v1_2 (viewModel, uid, null, 2), 3)
                return Unit
            }
            9 -> {
                var viewModel = captured as ChatDetailViewModel
                val text = values as String
                // Nothing is dispatched when the text returned by Q0 has length zero.
                if (ad.n_2.Q0 (text).toString ().length != 0) {
                    dd.d0_2.w (androidx.lifecycle.f1_2.h (viewModel), null, l0.h_2 (viewModel, text, null, 8), 3)
                }
                return Unit
            }
            10 -> {
                var adView = captured as AdView
                val context = values as Context
                // The Context is not used, so every call returns the same captured AdView
                // instance.
                return adView
            }
            11 -> {
                var viewModel = captured as WatchAdsViewModel
                val error = values as LoadAdError
                val message = "RewardAds--> error $error"
                // Every load error has the same effect: a(false) on the view model.
                viewModel.a (false)
                return Unit
            }
            12 -> {
                var serializer = captured as od.d_2
                val builder = values as qd.a_2
                // Declares two elements. "type" uses m1_2.b, and "value" uses a descriptor named
                // after serializer.a_3's class, such as kotlinx.serialization.Polymorphic<Foo>.
                // The serializer's b is then copied into the builder.
                qd.a_2.a (builder, "type", m1_2.b)
                qd.a_2.a (builder, "value", la.a_2.f ("kotlinx.serialization.Polymorphic<" + ((serializer.a_3 as kotlin.jvm.internal.e_2).d ()) + ">", qd.h_2.v, arrayOf<SerialDescriptor>()))
                builder.b = serializer.b
                return Unit
            }
            13 -> {
                var cache = captured as DiskLruCache
                val error = values as IOException?
                return DiskLruCache.f (cache, error)
            }
            14 -> {
                var cache = captured as s7.d_2
                val error = values as IOException?
                cache.y = true
                return Unit
            }
            15 -> {
                var serializer = captured as sd.x_2
                val builder = values as qd.a_2
                // The cast is unchecked, so a wrong element type surfaces only when the list is
                // later read.
                builder.b = serializer.c as List<Annotation>
                return Unit
            }
            16 -> {
                var serializer = captured as n1_2
                val builder = values as qd.a_2
                // Declares three elements, first, second and third, each taking the descriptor of
                // the matching captured serializer a, b or c.
                qd.a_2.a (builder, "first", serializer.a.descriptor)
                qd.a_2.a (builder, "second", serializer.b.descriptor)
                qd.a_2.a (builder, "third", serializer.c.descriptor)
                return Unit
            }
            17 -> {
                var drawable = captured as Drawable
                val scope = values as f2.d_2
                var canvas = scope.c0 ().i ()
                // d() packs two floats into one Long: the high 32 bits become the right edge and
                // the low 32 bits the bottom. Each is truncated to Int, so 100.7f gives 100.
                drawable.setBounds (0, 0, Float.fromBits ((scope.d () shr 32).toInt ()).toInt (),
                        Float.fromBits ((scope.d () and 0xffffffffL).toInt ()).toInt ())
                drawable.draw (d2.c_2.a (canvas))
                return Unit
            }
            18 -> {
                var predicate = (captured as t1.d_2).p
                return if (predicate != null) predicate.a (values) else true
            }
            19 -> {
                var node = captured as u0.c_2
                val scope = values as q0.a_2
                node.D.invoke (scope, w2.k.h (node, AndroidCompositionLocals_androidKt.b))
                return Unit
            }
            20 -> {
                var scope = captured as q0.a_2
                val action = values as Function1<Any?, Any?>
                // Runs the action with the captured scope as its argument.
                action.invoke (scope)
                return Unit
            }
            21 -> {
                var parent = captured as DispatchingLambda
                val c2Node = values as c2_2?
                if (c2Node !is u0.a_2) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances " + "of TextContextMenuDataNode.")
                }
                parent.invoke (c2Node.B)
                return java.lang.Boolean.TRUE
            }
            22 -> {
                var state = captured as u1.s_2
                // The whole update runs under state.g's lock. The !! checks throw if i or its b is
                // null. The converter c is created only once and also recorded in f under
                // typeInfo, so later calls reuse the same instance.
                synchronized (state.g) {
                    var animation = state.i!!
                    val typeInfo = animation.b!!
                    val data = animation.d
                    var values2VectorConverter = animation.c
                    if (values2VectorConverter == null) {
                        values2VectorConverter = v.b0_2 ()
                        animation.c = values2VectorConverter
                        animation.f.m (typeInfo, values2VectorConverter)
                    }
                    animation.b (values, data, typeInfo, values2VectorConverter)
                }
                return Unit
            }
            23 -> {
                var builder = captured as ud.n_2
                val node = values as td.n_2
                // The value taken from builder.a through b1 must be a String, or the cast throws.
                builder.M (dc.m_2.b1 (builder.a) as String, node)
                return Unit
            }
            24 -> {
                var owner = captured as v0.c_2
                val input = values as i1.l0_2?
                return e.b_2 (owner, 8)
            }
            25 -> {
                var manager = captured as FragmentManager?
                var container = values as FragmentContainerView
                var fragment = manager?.A (container.getId ())
                // Nothing happens when the manager is null, no fragment sits in the container's
                // id, or L() is true. Otherwise a new record built on the manager receives the
                // fragment through g and is handed to r.y with false.
                if (fragment != null && !manager!!.L ()) {
                    var backStackRecord = androidx.fragment.app.a_2 (manager)
                    backStackRecord.g (fragment)
                    // A record already marked by i is rejected with IllegalStateException instead
                    // of being handed on.
                    if (!backStackRecord.i) {
                        backStackRecord.r.y (backStackRecord, false)
                    } else {
                        throw java.lang.IllegalStateException ("This transaction is already being added to the " + "back stack")
                    }
                }
                return Unit
            }
            26 -> {
                var navigator = captured as w5.j0_2
                var backStackEntry = values as w5.l
                var entryState = backStackEntry.u
                var destination = backStackEntry.o
                // Returns null when the entry has no destination or when c returns null for it.
                // Returns the entry itself when c returns an equal destination. Otherwise returns
                // what the interceptor's b builds for the new destination.
                if (destination != null) {
                    entryState.a ()
                    var newDestination = navigator.c (destination)
                    if (newDestination != null) {
                        if (newDestination == destination) {
                            return backStackEntry
                        }
                        var interceptor = navigator.b ()
                        return interceptor.b (newDestination, newDestination.a (entryState.a ()))
                    }
                }
                return null
            }
            27 -> {
                var session = captured as x0.r_2
                val command = values as m3.g_2
                session.a (command)
                return Unit
            }
            28 -> {
                var context = captured as Context
                var extras = values as Bundle?
                var controller = v5.c_2.c (context)
                if (extras != null) {
                    // Set before any value is read, so that custom Parcelables in the bundle load
                    // with controller.a_3's class loader.
                    extras.setClassLoader (controller.a_3.getClassLoader ())
                }
                var state = controller.b
                var map = state.m
                if (extras != null) {
                    state.d = if (extras.containsKey ("android-support-nav:controller:navigatorState")) {
                        l3.y_2.F (extras, "android-support-nav:controller:navigatorState")
                    } else null
                    state.e = if (extras.containsKey ("android-support-nav:controller:backStack")) {
                        (l3.y_2.G (extras, "android-support-nav:controller:backStack") as List<Bundle>).toTypedArray()
                    } else null
                    // The id map is emptied before restoring, so pairs not present in extras don't
                    // linger.
                    state.l_2.clear ()
                    // Both arrays are read only when both keys exist, and they are paired by
                    // index, with an empty id stored as null. For example, dest ids [7, 9] and ids
                    // ["a", ""] give 7 to "a" and 9 to null. backStackIds must be at least as long
                    // as destIds, or get throws.
                    if (extras.containsKey ("android-support-nav:controller:backStackDestIds") && extras.containsKey ("android-support-nav:controller:backStackIds")) {
                        var destIds = extras.getIntArray ("android-support-nav:controller:backStackDestIds")
                                ?: la.a_2.G ("android-support-nav:controller:backStackDestIds")
                        var backStackIds = extras.getStringArrayList ("android-support-nav:controller:backStackIds") ?: la.a_2.G ("android-support-nav:controller:backStackIds")
                        for ((i, destId) in destIds.withIndex ()) {
                            state.l_2.put (destId, if (backStackIds.get (i) != "") backStackIds.get (i) else null)
                        }
                    }
                    if (extras.containsKey ("android-support-nav:controller:backStackStates")) {
                        var backStackStates = extras.getStringArrayList ("android-support-nav:controller:backStackStates") ?: la.a_2.G ("android-support-nav:controller:backStackStates")
                        // Each listed name whose own prefixed key exists becomes a deque of w5.m_2
                        // entries, one per stored bundle, put into map under that name. Names
                        // without such a key are skipped.
                        for (str in backStackStates) {
                            if (extras.containsKey ("android-support-nav:controller:backStackStates:$str")) {
                                var list = l3.y_2.G (extras, "android-support-nav:controller:backStackStates:$str")
                                var defaultConstructorMarker = dc.j_2 (list.size)
                                for (bundle2 in list) {
                                    bundle2 as Bundle
                                    defaultConstructorMarker.addLast (w5.m_2 (bundle2))
                                }
                                map.put (str, defaultConstructorMarker)
                            }
                        }
                    }
                }
                if (extras != null) {
                    val handled = extras.getBoolean ("android-support-nav:controller:deepLinkHandled", false)
                    // Reads the flag twice with opposite defaults. false with default false but
                    // true with default true means the key is absent, which gives null and then
                    // false. Otherwise the stored value is used.
                    val deepLinkHandled: Boolean? = if (!handled && extras.getBoolean ("android-support-nav:controller:deepLinkHandled", true)) {
                        null
                    } else handled
                    controller.e = deepLinkHandled ?: false
                }
                return controller
            }
            else -> {
                var fileSystem = captured as xd.u_2
                val path = values as xd.h0_2
                // Handles every selector above 28: passes the path and the label "listRecursively"
                // to onPathResult.
                return fileSystem.onPathResult (path, "listRecursively")
            }
        }
    }

    /**
     * The third argument is accepted but not stored.
     */
    public constructor(selector: Int, captured: Any?, ignored: Any?) {
        this.selector = selector
        this.captured = captured
    }

    public constructor(captured: Any?, selector: Int) {
        this.selector = selector
        this.captured = captured
    }
}
