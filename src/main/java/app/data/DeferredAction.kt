/*
 * Packs many small no-argument actions into one class: selector picks a branch of invoke, and
 * firstArg and secondArg carry that branch's inputs, cast on use to the types the branch expects.
 * Branches set a state value, chain two actions, build serial descriptors, collect alternative
 * JSON names, fire a text-classification intent, search a slot table for a value, cut a list held
 * in a flow at an entry, launch a block, and compute a text handle position. The two secondary
 * constructors fix the selector at 13 and 10. Inputs of the wrong type for a selector surface as a
 * cast exception only when invoke runs.
 */
package app.data

import app.callbacks.t0_2
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import com.briroza.share.app.modelClass.responseModel.ReportingData
import i1.e1_2
import i1.f2_2
import i1.o2_2
import z0.p0_2
import z0.r0_2
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.ArrayList
import java.util.LinkedHashMap

class DeferredAction(
    @JvmField val selector: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : rc.a_2 {
    /**
     * The function is cast to ic.i_2 here, at construction, so a function of another type fails
     * before invoke is ever reached.
     */
    constructor(scope: dd.a0_2, function: Function1<*, *>) : this(13, scope, function as ic.i_2)

    /**
     * Builds the selector 10 action; flag is not kept.
     */
    constructor(state: w5.n_2, entry: w5.l, flag: Boolean) : this(10, state, entry)

    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val data = firstArg as ReportingData
                val state = secondArg as e1_2
                state.setValue(data)
                return Unit
            }
            1 -> {
                val first = firstArg as rc.a_2
                val second = secondArg as rc.a_2
                // Runs first, then second; if first throws, second does not run.
                first.invoke()
                second.invoke()
                return Unit
            }
            2 -> {
                val serializer = firstArg as sd.x_2
                val serialName = secondArg as String
                // A descriptor already held by the serializer is returned as is; otherwise a new
                // sd.w_2 is sized by the enum constant count and given each constant's name in
                // declaration order, so three constants give size 3 and three names.
                var descriptor = serializer.c as sd.w_2?
                if (descriptor == null) {
                    val values = serializer.b as Array<Enum<*>>
                    descriptor = sd.w_2(serialName, values.size)
                    for (value in values) {
                        descriptor.k(value.name, false)
                    }
                }
                return descriptor
            }
            3 -> {
                val serialName = firstArg as String
                val serializer = secondArg as sd.x_2
                return la.a_2.e(serialName, qd.j_2.y, arrayOf<SerialDescriptor>(), k0.v_2(serializer, 15))
            }
            4 -> {
                val ref = firstArg as kotlin.jvm.internal.w_2
                val block = secondArg as rc.a_2
                // The block's result is stored in ref.n, so it is available through ref after
                // invoke returns.
                ref.n = block.invoke()
                return Unit
            }
            5 -> {
                val handler = firstArg as r0.d_2
                val event = secondArg as r0.g_2
                handler.d.invoke(event)
                return Unit
            }
            6 -> {
                // The block runs on every invoke; its result goes through firstArg's v, is packed
                // by la.a_2.M and wrapped in t3.j_2.
                val packed = la.a_2.M((firstArg as v0.d_2).v((secondArg as rc.a_2).invoke() as u2.x_2))
                return t3.j_2(packed)
            }
            7 -> {
                val context = firstArg as Context
                val classification = secondArg as TextClassification
                // A null text becomes empty so its hash can serve as the request code;
                // PendingIntents with the same request code and an equal intent are treated as
                // one, and FLAG_UPDATE_CURRENT then replaces its extras.
                var text = classification.text
                if (text == null) {
                    text = ""
                }
                // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
                val activity = PendingIntent.getActivity(context, text.hashCode(), classification.intent, 201326592)
                // From API 34 the send carries ActivityOptions passed through h6.e_2.g, and a
                // cancelled PendingIntent is only logged; below 34 a CanceledException reaches the
                // caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(h6.e_2.g(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $activity error: $e")
                    }
                } else {
                    activity.send()
                }
                return Unit
            }
            8 -> {
                val descriptor = firstArg as SerialDescriptor
                val json = secondArg as td.c_2
                // Maps each suggested alternative name to the index of the element declaring it;
                // LinkedHashMap keeps first-seen order.
                val map = LinkedHashMap<String, Int>()
                val configuration = json.a
                ud.k.m(descriptor, json)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val annotations = descriptor.getElementAnnotations(index)
                    val list = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is td.w_2) {
                            list.add(annotation)
                        }
                    }
                    val namesAnnotation = dc.m_2.o1(list) as td.w_2?
                    if (namesAnnotation != null) {
                        val suggestedNames = namesAnnotation.names
                        if (suggestedNames != null) {
                            for (name in suggestedNames) {
                                val entity: String = if (descriptor.kind == qd.i_2.v) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // Any repeat is a clash, whether from an earlier element or the
                                // same element: if element 0 lists "id" and element 2 lists "id"
                                // too, element 2 throws with a message citing both element names,
                                // the second found by looking the name up in the map.
                                if (map.containsKey(name)) {
                                    val message: StringBuilder = StringBuilder().append("The suggested name '").append(name).append("' for ")
                                    message.append(entity).append(' ').append(descriptor.getElementName(index)).append(" is already one of the names for ").append(entity)
                                    message.append(' ').append(descriptor.getElementName((dc.y_2.s0(name, map) as Number).toInt())).append(" in ").append(descriptor)
                                    throw od.l(message.toString())
                                } else {
                                    map[name] = index
                                }
                            }
                        }
                    }
                }
                // With no suggested names at all, dc.s_2.n is returned in place of the empty map.
                return if (map.isEmpty()) dc.s_2.n else map
            }
            9 -> {
                val owner = firstArg as v1.d_2
                val target = secondArg
                val composer = owner.n
                val table = composer.c
                // The scan matches by identity, not equals; reader.c() sits in finally, so it runs
                // even if a cast or lookup inside the scan throws.
                val reader = table.c()
                var next = 0
                var found0: v1.i_2? = null
                try {
                    var group = 0
                    // find the group whose node or one of its slots holds the target
                    outer@ while (true) {
                        if (group >= table.o) break
                        if (reader.l(group) && reader.n(group).let { it === target || (it as? f2_2)?.a === target }) {
                            found0 = v1.i_2(null, group)
                            break
                        }
                        val groups = reader.b
                        val start = o2_2.c(groups, group)
                        next = group + 1
                        // groups is indexed with a stride of five, and the slot count is the next
                        // group's entry minus this group's start, or reader.e minus start for the
                        // last group; a start of 10 and a next entry of 13 means slots 0 to 2 are
                        // checked.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - start
                        for (slot in 0 until slotCount) {
                            val value = reader.h(group, slot)
                            if (value === target || (value as? f2_2)?.a === target) {
                                // A slot hit records the slot index with the group, while a node
                                // hit records null for the slot; the first hit in group order
                                // wins.
                                found0 = v1.i_2(Integer.valueOf(slot), group)
                                break@outer
                            }
                        }
                        group = next
                    }
                } finally {
                    reader.c()
                }
                val layout: List<*>
                if (found0 != null) {
                    val groupIndex = found0.a
                    val slotIndex = found0.b
                    // A second reader serves the path lookup, with pathReader.c() likewise in
                    // finally.
                    val pathReader = table.c()
                    val path = try {
                        l3.y_2.W(pathReader, groupIndex, slotIndex)
                    } finally {
                        pathReader.c()
                    }
                    layout = dc.m_2.h1(composer.I(), path)
                } else {
                    // No match yields dc.r_2.n as the layout list.
                    layout = dc.r_2.n
                }
                return v1.a_2(layout)
            }
            10 -> {
                val state = firstArg as w5.n_2
                val entry = secondArg as w5.l
                // The list is read and rewritten while holding state.a_3, so other code locking on
                // it sees either the old list or the new one.
                synchronized(state.a_3) {
                    val flow = state.b
                    val value = flow.getValue() as Iterable<*>
                    val list = ArrayList<Any?>()
                    // Keeps items before the first one equal to entry: for [A, B, C, D] and entry
                    // C the new list is [A, B]; if entry is absent, every item is kept.
                    for (item in value) {
                        if (item != entry) {
                            list.add(item)
                        } else {
                            break
                        }
                    }
                    flow.j(null, list)
                }
                return Unit
            }
            11 -> {
                val navigator = firstArg as x5.m_2
                val entry = secondArg as w5.l
                navigator.e(entry, false)
                return Unit
            }
            12 -> {
                val sink = firstArg as fd.i_2
                val value = secondArg
                sink.i(value)
                return Unit
            }
            13 -> {
                val scope = firstArg as dd.a0_2
                val block = secondArg as ic.i_2
                dd.d0_2.w(scope, null, t0_2(block as Function1<*, *>, null), 1)
                return Unit
            }
            else -> {
                // Every selector not matched above, negative ones included, lands here; it returns
                // a handle position packed in c2.b_2, or the no-position value whenever layout,
                // text, handle state or paragraph data is missing or the handle state maps to -1.
                val manager = firstArg as p0_2
                val containerSize = ((secondArg as e1_2).getValue() as t3.l).a
                val layoutResult = manager.i()
                if (layoutResult != null) {
                    val frontRect = layoutResult.a_3
                    val text = manager.m()
                    if (text != null && !text.o.isEmpty()) {
                        // A null handle state gives -1; otherwise the state's ordinal is looked up
                        // in the switch table.
                        val handleState = manager.r.getValue() as o0.l0_2?
                        val mapping = when (handleState) {
                            null -> -1
                            else -> r0_2.`$SwitchMap$o0$l0_2`[handleState.ordinal]
                        }
                        if (mapping != -1) {
                            // Mappings 1 and 2 take the upper half of manager.n().b, mapping 3
                            // masks the same value instead, and any other mapping throws.
                            val source: Long = if (mapping != 1 && mapping != 2) {
                                if (mapping != 3) {
                                    throw androidx.fragment.app.d0_2()
                                } else {
                                    manager.n().b and 4294967295L
                                }
                            } else {
                                manager.n().b shr 32
                            }
                            val rawOffset = source.toInt()
                            val multiParagraphIntrinsics = manager.d
                            if (multiParagraphIntrinsics != null) {
                                val paragraph = multiParagraphIntrinsics.d()
                                if (paragraph != null) {
                                    val textState = manager.d
                                    if (textState != null) {
                                        val annotatedString = textState.a.a
                                        if (annotatedString != null) {
                                            // originalToTransformed moves the raw offset from the
                                            // original text into the displayed text before the
                                            // line lookup.
                                            val offset = w5.h_2.e(manager.b.originalToTransformed(rawOffset), 0, annotatedString.o.length)
                                            val positionValue = paragraph.d(frontRect) shr 32
                                            val x = Float.fromBits(positionValue.toInt())
                                            val paragraphText = paragraph.a
                                            val horizontal = paragraphText.b
                                            val line = horizontal.d(offset)
                                            val startOffset = paragraphText.d(line)
                                            val endOffset = paragraphText.e(line)
                                            // Passing min and max makes the order of the line's
                                            // start and end offsets irrelevant.
                                            val textmeasure = w5.h_2.d(x, minOf(startOffset, endOffset), maxOf(startOffset, endOffset))
                                            // A non-zero container rejects an x farther than half
                                            // its upper half from textmeasure: with 200 there, x
                                            // 250 and textmeasure 120 differ by 130, over the
                                            // limit of 100.
                                            if (!t3.l.a(containerSize, 0L) &&
                                                Math.abs(x - textmeasure) > (containerSize shr 32).toInt() / 2
                                            ) {
                                                // both packed coordinates are NaN: no position
                                                return c2.b_2(9205357640488583168L)
                                            } else {
                                                val lineTop = horizontal.f(line)
                                                // The y is lineTop plus half the distance to
                                                // horizontal.b(line): top 40 and 60 there give 50.
                                                val lineBottom = (horizontal.b(line) - lineTop) / 2 + lineTop
                                                // textmeasure's float bits fill the upper 32 bits
                                                // and the y value's bits the lower 32.
                                                val size = textmeasure.toRawBits().toLong() shl 32 or (lineBottom.toRawBits().toLong() and 4294967295L)
                                                return c2.b_2(size)
                                            }
                                        } else {
                                            return c2.b_2(9205357640488583168L)
                                        }
                                    } else {
                                        return c2.b_2(9205357640488583168L)
                                    }
                                } else {
                                    return c2.b_2(9205357640488583168L)
                                }
                            } else {
                                return c2.b_2(9205357640488583168L)
                            }
                        } else {
                            return c2.b_2(9205357640488583168L)
                        }
                    } else {
                        return c2.b_2(9205357640488583168L)
                    }
                } else {
                    return c2.b_2(9205357640488583168L)
                }
            }
        }
    }
}
