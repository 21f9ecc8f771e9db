/*
 * Holds three bodies behind one two-argument function-reference type, picked by kind, with the
 * bound receiver passed to the j_2 base. Kinds 0 and 2 react when a boolean state differs between
 * the previous and current snapshot on an attached node. On set they obtain a PinHandle through
 * LayoutNodes.observe and acquire it; on clear they release and drop it. Kind 0 also notifies a
 * focus listener, launches a coroutine, refreshes and invalidates the node, and mirrors the change
 * as interactions. Kind 1 evaluates a descriptor element and caches the result on the receiver.
 */
package app.callbacks

import app.coroutine.CoroutineLauncher
import app.coroutine.UnitValue
import app.functions.Action2
import app.handles.PinHandle
import app.interaction.ContentNode
import app.interaction.ContentRemoval
import app.ui.painter.SemanticsCallback
import app.node.LayoutNodes
import app.serialization.SerialMemberState
import app.state.BoolState
import app.state.StateSnapshot
import app.widget.SwitchNode
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.j_2
import kotlinx.serialization.descriptors.SerialDescriptor

// Two-argument function references bound to a receiver; [kind] selects the body.
class ReceiverDispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : j_2(arity, flags, owner, receiver, name, signature), Action2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val previous = p1 as StateSnapshot
                val current = p2 as StateSnapshot
                val receiver0 = receiver as AbstractSliderNode
                // A detached node ignores the change, and an unchanged flag does nothing, so
                // repeated snapshots with the same value are no-ops.
                if (receiver0.attached) {
                    val isSet = (current as BoolState).isSet()
                    val changed = isSet != (previous as BoolState).isSet()
                    if (changed) {
                        val cb = receiver0.focusListener
                        // The listener receives the new value before any coroutine or pinning work
                        // starts.
                        cb?.invoke(isSet)
                        if (isSet) {
                            CoroutineLauncher.launch(receiver0.coroutineScope(), null, SliderCoroutine(receiver0, null, 1), 3)
                            // observe fills this ref from inside the ScopeOwner callback; if the
                            // ref stays null, no handle is acquired and pinHandle becomes null.
                            val ref = Ref.ObjectRef<Any?>()
                            LayoutNodes.observe(receiver0, ScopeOwner(1, ref, receiver0))
                            val handle = ref.element as PinHandle?
                            handle?.acquire()
                            receiver0.pinHandle = handle
                            // On set, refresh runs only when the coordinates' owner node is
                            // attached; on clear it runs unconditionally.
                            if (receiver0.coordinates?.ownerNode()?.attached == true) {
                                receiver0.refresh()
                            }
                        } else {
                            receiver0.pinHandle?.release()
                            receiver0.pinHandle = null
                            receiver0.refresh()
                        }
                        // Invalidation happens on both transitions, after pinHandle has been
                        // updated.
                        LayoutNodes.invalidate(receiver0)
                        val d = receiver0.interactionChannel
                        // Without an interaction channel no interactions are emitted, but the
                        // pinning and invalidation above have already happened.
                        if (d != null) {
                            // A pending interaction is withdrawn with a ContentRemoval before a
                            // new ContentNode is emitted, so currentInteraction tracks at most one
                            // node. On clear, only the removal is sent.
                            if (isSet) {
                                receiver0.currentInteraction?.let { receiver0.emit(d, ContentRemoval(receiver0.currentInteraction!!)); receiver0.currentInteraction = null }
                                val node = ContentNode()
                                receiver0.emit(d, node)
                                receiver0.currentInteraction = node
                            } else {
                                receiver0.currentInteraction?.let { receiver0.emit(d, ContentRemoval(receiver0.currentInteraction!!)); receiver0.currentInteraction = null }
                            }
                        }
                    }
                }
                UnitValue.INSTANCE
            }
            1 -> {
                val desc = p1 as SerialDescriptor
                // Any Number is accepted and narrowed with toInt, so 2L becomes 2.
                val index = (p2 as Number).toInt()
                val recv = receiver as SerialMemberState
                val out = !desc.j(index) && desc.i(index).c()
                // The result is stored on the receiver as well as returned, so lastResult holds
                // the value from the latest call.
                recv.lastResult = out
                out
            }
            else -> {
                val previous = p1 as StateSnapshot
                val current = p2 as StateSnapshot
                // Follows the same transition checks as kind 0 but only handles pinning: there is
                // no listener, coroutine, refresh, invalidation or interaction step.
                val receiver0 = receiver as SwitchNode
                if (receiver0.attached) {
                    val isSet = (current as BoolState).isSet()
                    val changed = isSet != (previous as BoolState).isSet()
                    if (changed) {
                        if (isSet) {
                            // handle stays null unless observe filled the ref, so a set state can
                            // still leave pinHandle null.
                            var handle: PinHandle? = null
                            val ref = Ref.ObjectRef<Any?>()
                            LayoutNodes.observe(receiver0, SemanticsCallback(6, ref, receiver0))
                            val pinned = ref.element as PinHandle?
                            if (pinned != null) {
                                pinned.acquire()
                                handle = pinned
                            }
                            receiver0.pinHandle = handle
                        } else {
                            // Release goes through the stored handle, so the field is cleared only
                            // afterwards.
                            receiver0.pinHandle?.release()
                            receiver0.pinHandle = null
                        }
                    }
                }
                UnitValue.INSTANCE
            }
        }
    }
}
