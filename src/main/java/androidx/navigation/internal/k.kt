/*
 * Packs seven different captured-value lambdas into one Function1: a constructor stores up to five
 * captured values in o, p, q, r and s plus a selector n, and invoke casts them back to the types
 * the chosen branch expects. The branches pass a stack entry and a slice of entries to the object
 * in r, pull wheel events into a running delta, register an activity result launcher, flip an
 * expanded flag before a list scroll, draw a text cursor, submit a password change, and fill an
 * input session. Nothing is checked at construction, so a mismatch between n and the stored values
 * only shows up as a cast failure inside invoke.
 */
package androidx.navigation.internal

import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import channels.EventChannel
import com.briroza.share.app.viewModels.ChangePassViewModel
import com.stripe.android.googlepaylauncher.a_2
import editing.CursorState
import editing.EditorNode
import editing.InputSessionState
import editing.NodeHolder
import geometry.Box
import graphics.BrushSpec
import input.FieldValue
import input.ImeConfig
import input.OffsetTranslator
import items.ItemSpec
import keyboard.KeyboardController
import keyboard.KeyboardHandle
import keyboard.KeyboardLocals
import keyboard.PlatformKeyboardHandle
import kotlin.jvm.internal.Ref
import layout.ItemPlacement
import lists.ListState
import navgraph.StackEntry
import nodes.DrawingScope
import nodes.LocalAccess
import painting.DrawCalls
import platforminput.InputService
import results.LauncherDisposer
import results.LauncherHolder
import screens.ScrollToItemJob
import state.EffectScope
import state.MutableValue
import state.ValueSource
import tasks.TaskScope
import tasks.Tasks
import textfield.ActionScope
import textfield.CursorDefaults
import textfield.FieldState
import textfield.LayoutResultHolder
import wheel.ScrollLogic
import wheel.WheelDelta
import wheel.WheelDeltas
import wheel.WheelScroller

/**
 * Function bodies for several call sites; [n] selects which one runs.
 */
class k : Function1<Any?, Any?> {
    /**
     * Picks the branch of invoke: 0 to 5 each have their own branch, and any other value falls
     * through to the input session branch.
     */
    @JvmField val n: Int
    /**
     * Captured values whose types depend on n; they are only checked by the casts in invoke.
     */
    @JvmField val p: Any?
    @JvmField val q: Any?
    @JvmField val r: Any?
    @JvmField val s: Any?
    @JvmField val o: Any?

    constructor(
        p: WheelScroller,
        q: Ref.ObjectRef<WheelDelta>,
        r: Ref.FloatRef,
        s: ScrollLogic,
        o: Ref.BooleanRef,
    ) {
        // The typed constructor fixes n at 1, the wheel branch, so these captures cannot be paired
        // with another selector.
        n = 1
        this.p = p
        this.q = q
        this.r = r
        this.s = s
        this.o = o
    }

    /**
     * Here o comes first, while the fields list p first; each branch reads the fields by its own
     * role, so the arguments must be placed for the branch that n selects.
     */
    constructor(o: Any?, p: Any?, q: Any?, r: Any?, s: Any?, n: Int) {
        this.n = n
        this.o = o
        this.p = p
        this.q = q
        this.r = r
        this.s = s
    }

    /**
     * All fields are Any?, so each branch casts them unchecked, and a wrong type fails only when
     * invoke runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (n) {
            0 -> {
                val navigated = o as Ref.BooleanRef
                val entries = p as ArrayList<*>
                val lastNavigatedIndex = q as Ref.IntRef
                val navigator = r as l
                val args = s as Bundle?
                val entry = arg as StackEntry
                // The flag is raised for every entry handed in, even one that is not in entries.
                navigated.element = true
                val entryIndex = entries.indexOf(entry)
                val restoredEntries: List<*>
                // For a listed entry, the slice from the recorded index through the entry goes out
                // and the index moves past it. For example, with the index at 0 and the entry at
                // position 2, positions 0 to 2 are sent and the index becomes 3. subList throws if
                // the entry lies below the recorded index, and the slice is a view backed by
                // entries.
                if (entryIndex != -1) {
                    val from = lastNavigatedIndex.element
                    val to = entryIndex + 1
                    restoredEntries = entries.subList(from, to)
                    lastNavigatedIndex.element = to
                } else {
                    // An entry missing from the list gets an empty slice and leaves the index
                    // unchanged.
                    restoredEntries = emptyList<Any?>()
                }
                navigator.a(entry.destination, args, entry, restoredEntries)
                return Unit
            }

            1 -> {
                val scroller = p as WheelScroller
                val pending = q as Ref.ObjectRef<WheelDelta>
                val consumed = r as Ref.FloatRef
                val logic = s as ScrollLogic
                val stillScrolling = o as Ref.BooleanRef
                val delta = arg as Float
                // State changes only when nextOrNull yields an event; with null, every ref keeps
                // its value and false is returned.
                val next = WheelScroller.nextOrNull(scroller.events as EventChannel)
                if (next != null) {
                    scroller.record(next)
                    val combined = pending.element.plus(next)
                    pending.element = combined
                    // consumed is recomputed from the whole accumulated offset, not from the new
                    // event alone.
                    consumed.element = logic.toFloat(logic.reverseIfNeeded(combined.offset))
                    // stillScrolling stays true while consumed differs from the incoming delta by
                    // more than WheelDeltas treats as negligible.
                    stillScrolling.element = !WheelDeltas.isNegligible(consumed.element - delta)
                }
                // The Boolean tells the caller whether an event was taken.
                return next != null
            }

            2 -> {
                val holder = o as LauncherHolder
                val registry = p as ActivityResultRegistry
                val key = q as String
                val contract = r as ActivityResultContract<Any?, Any?>
                val resultState = s as MutableValue
                arg as EffectScope
                // The launcher is stored in holder before the disposer is built, so the returned
                // LauncherDisposer shares the holder that now holds it.
                holder.launcher = registry.register(key, contract, a_2(resultState, 4))
                return LauncherDisposer(holder, 0)
            }

            3 -> {
                val scope = o as TaskScope
                val expanded = p as MutableValue
                val listState = q as ListState
                val item = r as ItemSpec
                val placement = s as ItemPlacement
                val index = arg as Int
                // The flag flips before the scroll job is launched, and the cast throws if
                // expanded holds anything other than a Boolean.
                expanded.value = !(expanded.value as Boolean)
                // The tapped index goes into ScrollToItemJob together with the item and placement,
                // launched in scope.
                Tasks.launch(scope, null, ScrollToItemJob(listState, index, item, placement, null, 0), 3)
                return Unit
            }

            4 -> {
                val cursor = o as CursorState
                val offsetMapping = p as OffsetTranslator
                val fieldValue = q as FieldValue
                val fieldState = r as FieldState
                val brush = s as BrushSpec
                val scope = arg as DrawingScope
                // Content is drawn first so the cursor lies on top of it; a fully transparent
                // cursor ends the branch here.
                scope.drawContent()
                val alpha = cursor.alpha.current()
                if (alpha != 0.0f) {
                    val selection = fieldValue.selection
                    // The cursor offset is the upper 32 bits of the packed selection, mapped into
                    // transformed text positions.
                    val transformedOffset = offsetMapping.originalToTransformed((selection shr 32).toInt())
                    val layout: LayoutResultHolder? = fieldState.layoutResult()
                    val rect: Box = if (layout != null) {
                        layout.result.cursorRect(transformedOffset)
                    } else {
                        // With no layout result, the cursor falls back to a box with every edge at
                        // 0.
                        Box(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // Thickness is floored to whole pixels with a minimum of 1, so 2.7 px gives 2
                    // and 0.6 px gives 1.
                    var width = Math.floor(scope.toPx(CursorDefaults.thickness).toDouble()).toFloat()
                    if (width < 1.0f) {
                        width = 1.0f
                    }
                    val half = width / 2
                    var x = rect.left + half
                    // The right limit is the float packed in the upper 32 bits of the canvas size,
                    // minus half the width, which keeps the stroke inside.
                    val maxX = Float.fromBits((scope.canvas.size() shr 32).toInt()) - half
                    if (x > maxX) {
                        x = maxX
                    }
                    // The lower clamp runs after the right clamp, so when the canvas is narrower
                    // than the stroke, half wins.
                    val clampedX = if (x < half) half else x
                    // Odd widths sit on half pixels, even widths on whole pixels, so the line stays sharp
                    val cursorX = if (width.toInt() % 2 == 1) {
                        // With width 1 and rect.left 10.2, x is 10.7, which lands on 10.5.
                        Math.floor(clampedX.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(clampedX.toDouble()).toFloat()
                    }
                    val top = rect.top
                    // Points are packed into longs with x in the upper 32 bits and y in the lower
                    // 32, the same layout the size was read from.
                    val start = (cursorX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = rect.bottom
                    // Draws a vertical stroke at cursorX from the box's top to its bottom, using
                    // the cursor's current alpha.
                    DrawCalls.drawLine(
                        scope, brush, start,
                        (cursorX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL), width,
                        alpha, 432,
                    )
                }
                return Unit
            }

            5 -> {
                val keyboardHandle = o as KeyboardHandle?
                val viewModel = p as ChangePassViewModel
                val currentPassword: ValueSource = q as MutableValue
                val newPassword: ValueSource = r as MutableValue
                val confirmPassword: ValueSource = s as MutableValue
                arg as ActionScope
                // The keyboard is hidden only when a handle exists, and the cast requires that
                // handle to be a PlatformKeyboardHandle.
                if (keyboardHandle != null) {
                    (keyboardHandle as PlatformKeyboardHandle).hide()
                }
                // All three values must be non-null Strings, or the casts throw before
                // changePassword runs.
                viewModel.changePassword(
                    currentPassword.value as String,
                    newPassword.value as String,
                    confirmPassword.value as String,
                )
                return Unit
            }

            else -> {
                val fieldValue = o as FieldValue
                val holder = p as NodeHolder
                val imeConfig = q as ImeConfig
                val inputService = r as InputService
                val onValueChange = s as Function1<FieldValue, Unit>
                val session = arg as InputSessionState
                val node: EditorNode? = holder.node
                // The value, IME config, input service and callback are set on every call.
                session.value = fieldValue
                session.imeConfig = imeConfig
                session.inputService = inputService
                session.onValueChange = onValueChange
                // Everything read from the node becomes null when the holder has no node, the
                // keyboard controller included.
                session.fieldState = node?.fieldState
                session.selectionState = node?.selectionState
                session.keyboardController = if (node != null) {
                    LocalAccess.currentValueOf(node, KeyboardLocals.softwareKeyboard) as KeyboardController?
                } else {
                    null
                }
                return Unit
            }
        }
    }
}
