/*
 * Implements many small callbacks behind a single Function1 type. Each instance stores an integer
 * kind and two captured values, and invoke casts those captures and its one argument to the types
 * that kind expects before running the body. The bodies draw a path or outline over content, emit
 * interaction events, set sheet accessibility actions, turn drag deltas into drag or scroll calls,
 * place children at offsets, register callbacks with matching dispose objects, restore picker
 * state and pair grid items with constraints. Kind 26 builds an outline and hands a new kind 24
 * instance to the draw cache, so those two kinds work as a pair. A kind given captures of the
 * wrong types fails with ClassCastException at the first cast.
 */
package unnamed

import activity.BackPressCallback
import activity.DisposeCallback
import activity.LaunchCallback
import android.view.View
import androidx.appcompat.app.r_2
import androidx.navigation.internal.q
import animation.AnimatedState
import animation.AnimatedValue
import cache.DrawBlock
import cache.DrawCacheScope
import collection.ObjectSet
import com.briroza.share.app.modelClass.responseModel.ChatUser
import constraints.PackedConstraints
import controls.ControlDragScope
import controls.InsetsConsumingNode
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import drawing.FloatPropKey
import errors.Throwables
import focus.FocusChange
import geometry.OffsetMath
import geometry.PackedSize
import gestures.DragDelta
import gestures.DragEventScope
import gestures.DragNode
import app.actions.Orientation
import gestures.PendingDelta
import gestures.RequestQueue
import gestures.ScrollConfig
import gestures.ScrollDispatcher
import gestures.ScrollNode
import gestures.ViewRequest
import graphics.GenericOutline
import graphics.LayerScope
import graphics.LayerScopeImpl
import graphics.OutlineShape
import graphics.PaintBrush
import graphics.PathImpl
import graphics.ShapeOutline
import graphics.SolidColorBrush
import graphics.ColorValue
import grid.GridSlots
import grid.ItemSpan
import handler.HandlerDispatcher
import interaction.HoverEvent
import interaction.InteractionSourceImpl
import interaction.PressEvent
import layout.CombinedInsets
import layout.FixedInsets
import layout.OffsetModifierNode
import layout.PaddingOffsetNode
import layout.ViewInsetsTracker
import layout.WindowInsets
import material.ColorSource
import material.DateSelectionFilter
import material.DismissValue
import material.IndicatorNode
import material.RangePickerState
import material.ScaleEffectNode
import material.SheetScaling
import material.SizeAnimationHost
import material.TooltipController
import node.DrawContentScope
import placement.MeasuredChild
import placement.PlacementReceiver
import ranges.YearRange
import registry.CallbackRegistry
import app.ui.AnimationHolder
import runtime.ColorTheme
import runtime.CompositionScheduler
import runtime.ReadObserverOwner
import runtime.SchedulerState
import semantics.LabeledAction
import semantics.SemanticsActionKeys
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import sheet.AnchoredState
import sheet.DragDispatch
import sheet.SheetAction
import sheet.SheetDragScope
import sheet.SheetInsetsNode
import sheet.SheetSemanticsNode
import app.ui.SheetValue
import tasks.SuspendDispatch
import java.util.Locale
import java.util.concurrent.CancellationException

// Kotlin lambda / function references collapsed into a single dispatch object.
// The `kind` discriminator picks which body runs. Captured values live in fields.
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 11 and swaps the argument order: the callback is stored in first and the tracker
     * in second, which is the order kind 11 reads them back.
     */
    constructor(tracker: PendingDelta, callback: Function1<*, *>) : this(11, callback, tracker)

    /**
     * Builds kind 25; host is not stored, only scale goes into first and size into second.
     */
    constructor(host: SizeAnimationHost, scale: AnimatedState<*, *>, size: ColorTheme<*>) : this(25, scale, size)

    /**
     * Casts to function and generic types cannot be checked at runtime because of erasure, so the
     * unchecked warnings are suppressed for the whole dispatch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> run {                      // swipe-to-dismiss watcher
            val onDismiss = first as (ChatUser) -> Any?
            val user = second as ChatUser
            val value = argument as DismissValue
            // Only EndToStart triggers the callback; for example, a StartToEnd value returns
            // without calling onDismiss.
            if (value == DismissValue.EndToStart) {
                onDismiss(user)
            }
            // The result is false on both paths, including after onDismiss has run.
            false
        }
        1 -> run {
            val source = first as InteractionSourceImpl
            val event = second as PressEvent
            source.tryEmit(event)
            Unit
        }
        2 -> run {
            val path = first as PathImpl
            val brush = second as PaintBrush
            val scope = argument as DrawContentScope
            // Content is drawn first so the path is painted on top of it rather than underneath.
            scope.drawContent()
            FloatPropKey.drawPath(scope, path, brush, 0.0f, null, 60)
            Unit
        }
        3 -> run {
            val outline = first as GenericOutline
            val brush = second as PaintBrush
            val scope = argument as DrawContentScope
            scope.drawContent()
            // Same as kind 2, except that the path is taken from the captured outline at draw
            // time.
            FloatPropKey.drawPath(scope, outline.path, brush, 0.0f, null, 60)
            Unit
        }
        4 -> run {
            val source = first as InteractionSourceImpl
            val event = second as HoverEvent
            source.tryEmit(event)
            Unit
        }
        5 -> run {                      // sheet accessibility actions
            val node = first as SheetSemanticsNode
            val state = node.state
            val scope = second as CoroutineScope
            val receiver = argument as SemanticsReceiver
            // A disabled node gets no actions at all, not even dismiss.
            if (node.isEnabled()) {
                val dismiss = SheetAction(node, scope, 0)
                receiver.set(SemanticsActionKeys.dismiss, LabeledAction(null, dismiss))
                val value = state.currentValue.value
                val halfExpanded = SheetValue.HalfExpanded
                // Expand is offered only from HalfExpanded. Collapse is offered from any other
                // value, but only when a HalfExpanded anchor exists. For example, a fully expanded
                // sheet with a half anchor gets dismiss and collapse, and without that anchor it
                // gets dismiss only.
                if (value == halfExpanded) {
                    val expand = SheetAction(node, scope, 1)
                    receiver.set(SemanticsActionKeys.expand, LabeledAction(null, expand))
                } else if (state.anchors().positions.containsKey(halfExpanded)) {
                    val collapse = SheetAction(node, scope, 2)
                    receiver.set(SemanticsActionKeys.collapse, LabeledAction(null, collapse))
                }
            }
            Unit
        }
        6 -> run {
            val node = first as SheetInsetsNode
            val fixed = second as FixedInsets
            val insets = argument as WindowInsets
            // Each call replaces the node's insets with a fresh combination of the fixed insets
            // and the latest window insets, so nothing from earlier calls is kept.
            node.insets.value = CombinedInsets(fixed, insets)
            Unit
        }
        7 -> run {
            val node = first as DragNode
            val scope = second as DragEventScope
            val delta = (argument as DragDelta).delta
            // Reversal negates both halves of the packed offset before one axis is chosen. For
            // example, a delta of (3, 5) on a reversed vertical node yields -5.
            val adjusted = if (node.isReversed()) {
                OffsetMath.times(delta, -1.0f)
            } else {
                OffsetMath.times(delta, 1.0f)
            }
            // low half of the packed offset is y, high half is x
            val amount = Float.fromBits(
                (if (node.orientation == Orientation.Vertical) adjusted and 0xffffffffL else adjusted shr 32).toInt()
            )
            // The single-axis amount goes through the drag state's deltaFrom before it is
            // dispatched, so the scope receives the converted value rather than the raw pixels.
            DragEventScope.dispatchDrag(scope, node.dragState.deltaFrom(amount))
            Unit
        }
        8 -> run {
            val queue = first as RequestQueue
            val request = second as ViewRequest
            queue.requests.remove(request)
            Unit
        }
        9 -> run {
            val dispatch = first as DragDispatch
            val node = second as ScrollNode
            // Axis selection and reversal work as in kind 7, but the flag and orientation come
            // from the scroll node.
            val delta = (argument as DragDelta).delta
            val adjusted = if (node.reverseDirection) {
                OffsetMath.times(delta, -1.0f)
            } else {
                OffsetMath.times(delta, 1.0f)
            }
            val orientation = node.orientation
            val amount = Float.fromBits(
                (if (orientation == Orientation.Vertical) adjusted and 0xffffffffL else adjusted shr 32).toInt()
            )
            // dispatch.kind 0 sends offsetFor(amount) to a SheetDragScope. Every other kind sends
            // deltaFor(amount) to a ControlDragScope. Both paths expect the target to be an
            // AnchoredState.
            when (dispatch.kind) {
                0 -> {
                    val state = dispatch.target as AnchoredState
                    SheetDragScope.dragBy(state.dragScope as SheetDragScope, state.offsetFor(amount))
                }
                else -> {
                    val state = dispatch.target as AnchoredState
                    ControlDragScope.dragBy(state.dragScope as ControlDragScope, state.deltaFor(amount))
                }
            }
            Unit
        }
        10 -> run {
            val dispatcher = first as ScrollDispatcher
            val config = second as ScrollConfig
            val event = argument as DragDelta
            // An inverted event flips the whole delta by multiplying with -1; otherwise the
            // multiplier of 1 leaves it unchanged.
            val sign = if (event.inverted) -1.0f else 1.0f
            val delta = event.delta
            // The copy chosen depends on whether the config is Horizontal, and the sign is applied
            // after the copy.
            dispatcher.dispatch(
                1,
                OffsetMath.times(
                    if (config.orientation == Orientation.Horizontal) OffsetMath.copy(delta, 0.0f, 0.0f, 1)
                    else OffsetMath.copy(delta, 0.0f, 0.0f, 2),
                    sign
                )
            )
            Unit
        }
        11 -> run {                     // hands the pending delta to the callback once per frame
            val tracker = second as PendingDelta
            val callback = first as (Float) -> Any?
            val pending = tracker.pending
            tracker.pending = 0.0f
            callback(pending)
            Unit
        }
        12 -> run {
            val registry = first as CallbackRegistry
            val callback = second as LaunchCallback
            registry.register(callback)
            // The returned DisposeCallback holds the same registry and callback, so disposal has
            // both at hand. Kinds 12 and 13 differ only in the callback type and the dispose kind,
            // 0 versus 1.
            DisposeCallback(0, registry, callback)
        }
        13 -> run {
            val registry = first as CallbackRegistry
            val callback = second as BackPressCallback
            registry.register(callback)
            DisposeCallback(1, registry, callback)
        }
        14 -> run {
            val dispatcher = first as HandlerDispatcher
            val task = second as r_2
            // Only the captured task is removed from the handler's queue; nothing new is posted.
            dispatcher.handler.removeCallbacks(task)
            Unit
        }
        15 -> run {
            val head = first as String
            val tail = second as String
            // Joins the two captured strings with a comma and a space, so "Start" and "End" become
            // "Start, End".
            SemanticsSetters.setContentDescription(argument as SemanticsReceiver, head + ", " + tail)
            Unit
        }
        16 -> run {                     // rebuilds the range picker state from its saved list
            val filter = first as DateSelectionFilter
            val locale = second as Locale
            val list = argument as List<*>
            // The saved list is positional: 0 and 1 hold the nullable start and end, 2 and 3 the
            // year bounds, and 4 the display mode. A list shorter than five entries throws
            // IndexOutOfBoundsException.
            val start = list[0] as Long?
            val end = list[1] as Long?
            val firstYear = list[2] as Int
            val lastYear = list[3] as Int
            val years = YearRange(firstYear, lastYear, 1)
            val displayMode = list[4] as Int
            RangePickerState(start, end, years, displayMode, filter, locale)
        }
        17 -> run {
            val path = first as PathImpl
            val node = second as IndicatorNode
            val scope = argument as DrawContentScope
            scope.drawContent()
            // Throws NullPointerException if no color animation is set. The color is read from the
            // animation's current value on every draw, so a redraw picks up its progress.
            val animation = node.colorAnimation!!
            val color = (animation.current() as ColorValue).packed
            FloatPropKey.drawPath(scope, path, SolidColorBrush(color), 0.0f, null, 60)
            Unit
        }
        18 -> run {                     // scales the layer while the sheet is dragged
            val node = first as ScaleEffectNode
            val progress = second as AnimatedValue<*, *>
            val scope = argument as LayerScope
            val offset = node.sheetState.dragState.offset()
            // The layer height is the low 32 bits of the packed layer size.
            val height = Float.fromBits(((scope as LayerScopeImpl).size and 0xffffffffL).toInt())
            // The scaling is skipped when the offset or height is NaN or the height is zero, which
            // protects the division below. For example, an offset of 100 and a height of 400 give
            // a transform origin y of (100 + 400) / 400 = 1.25.
            if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                val fraction = (progress.current() as Number).toFloat()
                val scaleX = SheetScaling.scaleX(scope, fraction)
                val layer = scope as LayerScopeImpl
                layer.applyScaleX(scaleX)
                layer.applyScaleY(SheetScaling.scaleY(scope, fraction))
                layer.applyTransformOrigin(ShapeOutline.transformOrigin(0.5f, (offset + height) / height))
            }
            Unit
        }
        19 -> run {
            val node = first as InsetsConsumingNode
            val consumed = second as WindowInsets
            val insets = argument as WindowInsets
            // Same as kind 6, except that the insets this node consumes are combined with the
            // incoming ones.
            node.insets.value = CombinedInsets(consumed, insets)
            Unit
        }
        20 -> run {
            val node = first as OffsetModifierNode
            val child = second as MeasuredChild
            val scope = argument as PlacementReceiver
            // rtlAware chooses placeRelative; otherwise the child is placed at absolute
            // coordinates. Both paths round the node's x and y to pixels. Kind 21 repeats this for
            // a different node type.
            if (node.rtlAware) {
                PlacementReceiver.placeRelative(scope, child, scope.roundToPx(node.x), scope.roundToPx(node.y))
            } else {
                scope.place(child, scope.roundToPx(node.x), scope.roundToPx(node.y), 0.0f)
            }
            Unit
        }
        21 -> run {
            val node = first as PaddingOffsetNode
            val child = second as MeasuredChild
            val scope = argument as PlacementReceiver
            if (node.rtlAware) {
                PlacementReceiver.placeRelative(scope, child, scope.roundToPx(node.x), scope.roundToPx(node.y))
            } else {
                scope.place(child, scope.roundToPx(node.x), scope.roundToPx(node.y), 0.0f)
            }
            Unit
        }
        22 -> run {
            val tracker = first as ViewInsetsTracker
            val view = second as View
            // Attaches immediately and returns a kind 2 DisposeCallback holding the same tracker
            // and view.
            tracker.attach(view)
            DisposeCallback(2, tracker, view)
        }
        23 -> run {
            val scope = first as CoroutineScope
            val tooltip = second as TooltipController
            val change = argument as FocusChange
            // Starts a coroutine that runs a kind 24 SuspendDispatch with the focus change and
            // tooltip, then returns without waiting for it.
            CoroutineLauncher.launch(scope, null, SuspendDispatch(change, tooltip, null, 24), 3)
            Unit
        }
        24 -> run {
            val outline = first as ShapeOutline
            val colorSource = second as ColorSource
            // The color is read from the source each time this draw body runs, not when it is
            // created.
            ShapeOutline.drawOutline(argument as FloatPropKey, outline, colorSource.color())
            Unit
        }
        25 -> run {                     // scales a packed size and stores it when it changed
            val scale = first as AnimationHolder<*>
            val state = second as ColorTheme<Any?>
            val size = argument as PackedSize
            val factor = (scale.value as Number).toFloat()
            // Width comes from the high 32 bits and height from the low 32 bits. For example, 100
            // by 50 with a factor of 0.5 becomes 50 by 25.
            val width = Float.fromBits((size.packed shr 32).toInt()) * factor
            val height = Float.fromBits((size.packed and 0xffffffffL).toInt()) * factor
            // The state is written only when either dimension differs, so an unchanged scaled size
            // causes no write.
            if (Float.fromBits(((state.value as PackedSize).packed shr 32).toInt()) != width ||
                Float.fromBits(((state.value as PackedSize).packed and 0xffffffffL).toInt()) != height) {
                // Packs width into the high half and height into the low half, the same layout
                // used when reading.
                val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                state.value = PackedSize(packed)
            }
            Unit
        }
        26 -> run {
            val shape = first as OutlineShape
            val colorSource = second as ColorSource
            val scope = argument as DrawCacheScope
            // The outline is built once per cache pass from the cached size and layout direction.
            // The kind 24 instance then reuses it on every draw until the cache is rebuilt.
            val outline = shape.createOutline(scope.cacheParams.size(), scope.cacheParams.layoutDirection, scope)
            val drawer = DispatchLambda(24, outline, colorSource)
            scope.onDraw(DrawBlock(drawer, 0))
        }
        27 -> run {
            val owner = first as ReadObserverOwner
            val set = second as ObjectSet<Any?>?
            owner.observe(argument)
            if (set != null) {
                set.add(argument)
            }
            Unit
        }
        28 -> run {                     // records the close cause and marks the scheduler shut down
            val scheduler = first as CompositionScheduler
            var closeCause = second as Throwable?
            var cause = argument as Throwable?
            synchronized(scheduler.lock) {
                if (closeCause != null) {
                    if (cause != null) {
                        // A CancellationException cause is dropped. Any other cause is attached to
                        // closeCause as suppressed; for example, an IOException close cause with
                        // an IllegalStateException cause records the second as suppressed.
                        if (cause is CancellationException) {
                            cause = null
                        }
                        if (cause != null) {
                            Throwables.addSuppressed(closeCause, cause)
                        }
                    }
                } else {
                    closeCause = null
                }
                scheduler.closeCause = closeCause
                // The state changes to ShutDown only if it is still null; any state already set is
                // left in place.
                scheduler.state.compareAndSet(null, SchedulerState.ShutDown)
            }
            Unit
        }
        else -> run {                   // pairs each item index of a grid line with its constraints
            // Walks the line's spans in order. The item index starts at the line's first index and
            // rises by 1 per item, while the slot advances by each span. For example, first index
            // 10 with spans [1, 2] yields (10, slot 0 width 1) and (11, slot 1 width 2).
            val provider = first as q
            val slots = second as GridSlots
            val line = provider.s(argument as Int)
            var index = line.firstIndex
            val spans = line.spans
            // The list is sized to the span count because each span adds exactly one pair.
            val result = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
            var slot = 0
            for (position in 0 until spans.size) {
                val span = (spans[position] as ItemSpan).packed.toInt()
                val constraints = slots.constraintsFor(slot, span)
                result.add(Pair(index, PackedConstraints(constraints)))
                index++
                slot += span
            }
            result
        }
    }
}
