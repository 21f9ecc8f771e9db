/*
 * Renders one of about thirty small Compose UI pieces, chosen by the integer fixed at
 * construction, through a single three-argument invoke. For most slots p1 is the receiver scope,
 * p2 the ComposerImpl and p3 an Int of change flags. Those slots test the flags, emit their UI
 * when the composer says to run, and otherwise skip the group. Slots 6, 8 and 9 read the arguments
 * differently and return a computed value instead of Unit. The only state shared across calls and
 * instances is the lazily built delete icon kept in DeleteIconHolder.cachedIcon.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import animation.AnimationSpecs
import animation.Easings
import animation.TransitionSegment
import animation.TweenAnimation
import background.Backgrounds
import collections.EmptyMaps
import com.briroza.share.app.R
import app.flow.MeasureBlock
import components.PainterLoader
import components.ProgressIndicators
import components.TextComponent
import constraints.ConstraintsBox
import drawing.DrawModifiers
import drawing.VectorPathBuilder
import fonts.FontWeights
import functions.ActionFunction2
import functions.ActionFunction3
import graphics.ColorFactory
import graphics.ColorTheme
import graphics.SolidBrush
import icons.DeleteIconHolder
import indicator.IndicatorDefaults
import indicator.IndicatorScope
import lambdas.LayoutLambda
import layout.Arrangements
import layout.Boxes
import layout.ColumnScope
import layout.HorizontalArrangements
import layout.PaddingModifiers
import layout.RowPolicies
import layout.RowScope
import locals.BoxedColor
import locals.ContentColorLocals
import material.FieldState
import material.SwipeIconData
import material.SwipeIcons
import material.SwipeProgressBars
import measure.IntrinsicScope
import measure.MeasureScope
import node.NodeSetters
import painting.ImagePainter
import res.PainterResources
import runtime.ComposeRecomposeAction
import runtime.ComposeRef
import runtime.ComposerImpl
import runtime.Updaters
import shapes.RoundedShapes
import strings.StringResources
import text.TextAlignValue
import theme.AppColors
import theme.AppFonts
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierUtils
import units.TextUnits
import vector.HorizontalToNode
import vector.VectorDefaults
import vector.VectorImageBuilder
import vector.VerticalToNode

/**
 * A single [ActionFunction3] that renders one of several composable lambda bodies,
 * selected by [slot].
 */
class ComposableSlotRenderer(
    val slot: Int
) : ActionFunction3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts p1, p2 and p3 to the types that slot expects, so passing arguments of
     * another type throws ClassCastException at the cast. Slots 6 and 9 never read p3, and slot 8
     * uses no composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only 0 through 28 have their own branch; every other value, negatives included, falls
        // through to the share content in the else branch.
        return when (slot) {
            // Swipe-to-dismiss background: red rounded box with a delete icon
            0 -> {
                val scope = p1 as RowScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                // The flag test passes bit 0 and whether bits 0x11 differ from 16. For example, n
                // = 16 gives 16 and 0x11 = 16, so the second argument is false, while n = 17 gives
                // 17, which is not 16, so it is true. When shouldExecute returns false the branch
                // skips the group instead of emitting.
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // The background fills the maximum size in red, clipped to a shape rounded by
                    // 8, so the red area covers the whole swipe space behind the row.
                    val background = Backgrounds.background(
                        PaddingModifiers.FILL_MAX_SIZE,
                        ColorTheme.RED,
                        RoundedShapes.rounded(8f)
                    )
                    // The padding is chained onto the background modifier, not onto a fresh
                    // modifier, so the red fill and the inset belong to the same node.
                    val modifier = Arrangements.paddingWithDefaults(background, 20f, 0.0f, 2)
                    // CENTER_END alignment places the single icon child at the end edge,
                    // vertically centered.
                    val measurePolicy = Boxes.boxMeasurePolicy(Alignments.CENTER_END, false)
                    // Layout node emitted inline: create or reuse it, then apply its properties
                    val keyHash = c.compoundKeyHash.hashCode()
                    // The key hash, locals and materialized modifier are all taken before the node
                    // starts, because each is then written into that node by the setters below.
                    val localMap = c.currentLocalMap()
                    val materialized = ModifierUtils.materialize(modifier, c)
                    val factory = NodeSetters.CONSTRUCTOR
                    // startReusableNode opens a node group that must be closed by c.end(true)
                    // further down on this same path. Without that call the composer's group stack
                    // would stay unbalanced.
                    c.startReusableNode()
                    // On the first composition a new node is built from the factory. On later
                    // passes the existing node at this position is reused and only its properties
                    // are updated.
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    // The setters run in a fixed order: measure policy, local map, key hash,
                    // deferred updates, and the modifier last. Slots 12 and 17 repeat the same
                    // sequence.
                    Updaters.set(c, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    Updaters.set(c, localMap, NodeSetters.SET_LOCAL_MAP)
                    Updaters.setCompositeKeyHash(c, keyHash, NodeSetters.SET_KEY_HASH)
                    Updaters.applyDeferred(c, NodeSetters.APPLY_DEFERRED)
                    Updaters.set(c, materialized, NodeSetters.SET_MODIFIER)
                    // Filled.Delete icon, built once and cached
                    var deleteIcon = DeleteIconHolder.cachedIcon
                    // The vector is built only when the holder is still null. Afterwards every
                    // call, from any instance, reuses the stored image.
                    if (deleteIcon == null) {
                        // Builds a 24 by 24 image with a 24 by 24 viewport, so the path
                        // coordinates below run from 0 to 24.
                        val builder = VectorImageBuilder("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.DEFAULT_FILL_TYPE
                        val fill = SolidBrush(ColorTheme.BLACK)
                        val path = VectorPathBuilder(22)
                        @Suppress("UNCHECKED_CAST")
                        val nodes = path.nodes as java.util.ArrayList<Any?>
                        // First closed subpath, traced: start at (6,19), curve to (8,21), right 8
                        // to (16,21), curve to (18,19), absolute up to y=7, absolute left to x=6,
                        // then down 12 back to (6,19). The result is a rectangle with rounded
                        // bottom corners.
                        path.moveTo(6.0f, 19.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(8.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        nodes.add(VerticalToNode(7.0f))
                        nodes.add(HorizontalToNode(6.0f))
                        path.verticalLineToRelative(12.0f)
                        path.close()
                        // Second closed subpath, traced: (19,4) left 3.5 to (15.5,4), diagonally
                        // to (14.5,3), left 5 to (9.5,3), diagonally to (8.5,4), absolute to x=5,
                        // down 2 to (5,6), right 14 to (19,6), then absolute up to y=4. This gives
                        // a bar 14 wide and 2 tall with a raised middle section.
                        path.moveTo(19.0f, 4.0f)
                        path.horizontalLineToRelative(-3.5f)
                        path.lineToRelative(-1.0f, -1.0f)
                        path.horizontalLineToRelative(-5.0f)
                        path.lineToRelative(-1.0f, 1.0f)
                        nodes.add(HorizontalToNode(5.0f))
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(14.0f)
                        nodes.add(VerticalToNode(4.0f))
                        path.close()
                        // The path is filled black here, but it is drawn tinted white by the icon
                        // call below, so the fill color in the cache does not decide what appears
                        // on screen.
                        VectorImageBuilder.addPath(builder, nodes, fill)
                        deleteIcon = builder.build()
                        DeleteIconHolder.cachedIcon = deleteIcon
                    }
                    // Draws the cached vector with the content description "Delete Chat" and a
                    // white tint inside the box opened above.
                    PainterLoader.iconFromVector(deleteIcon, "Delete Chat", null, ColorTheme.WHITE, c, 3120, 4)
                    // Closes the reusable node opened by startReusableNode, after its child icon
                    // has been emitted.
                    c.end(true)
                } else {
                    // Skipping leaves the previously emitted box and icon in place without
                    // re-running any of the builders above.
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Empty row content
            1 -> {
                val n = p3 as Int
                val c = p2 as ComposerImpl
                // This slot emits nothing. Its only work is to skip the group when the flags say
                // it can be skipped.
                if (!c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Empty row content
            2 -> {
                val n = p3 as Int
                val c = p2 as ComposerImpl
                // Behaves exactly like slot 1: no content, only the skip when allowed.
                if (!c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            3 -> {
                val scope = p1 as SwipeIconData?
                var n = p3 as Int
                val c = p2 as ComposerImpl
                // The scope's change state is worked out only when neither bit 2 nor bit 4 is
                // already set by the caller. Bit 4 means changed and bit 2 means unchanged. For
                // example, n = 0 with a changed scope becomes 4.
                if ((n and 6) == 0) {
                    n = n or if (c.changed(scope)) 4 else 2
                }
                // Here the mask is 0x13 and the value compared against is 18. For n = 18 the
                // result equals 18, so the group may be skipped. For n = 20 the masked value is
                // 16, so the icon runs.
                if (c.shouldExecute(n and 1, (n and 0x13) != 18)) {
                    // Only bits 0xe of the flags are passed on, so bit 0 and the higher bits of
                    // this call are not forwarded to SwipeIcon.
                    SwipeIcons.SwipeIcon(scope, null, null, c, n and 0xe)
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            4 -> {
                // Same cast, flag update and SwipeIcon call as slot 3.
                val scope = p1 as SwipeIconData?
                var n = p3 as Int
                val c = p2 as ComposerImpl
                if ((n and 6) == 0) {
                    n = n or if (c.changed(scope)) 4 else 2
                }
                if (c.shouldExecute(n and 1, (n and 0x13) != 18)) {
                    SwipeIcons.SwipeIcon(scope, null, null, c, n and 0xe)
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // The first argument is always null here
            5 -> {
                // A non-null first argument is rejected by an explicit ClassCastException before
                // any flags are read.
                if (p1 != null) {
                    throw ClassCastException()
                }
                var n = p3 as Int
                val c = p2 as ComposerImpl
                if ((n and 6) == 0) {
                    // Bit 8 chooses the comparison. When it is clear, changed(null) is used; when
                    // it is set, changedInstance(null) is used. Either result is then turned into
                    // the 4 or 2 flag, as in slot 3.
                    n = n or if ((n and 8) == 0) {
                        c.changed(null)
                    } else {
                        c.changedInstance(null)
                    }.let { if (it) 4 else 2 }
                }
                if (c.shouldExecute(n and 1, (n and 0x13) != 18)) {
                    // The progress bar receives nulls, zero longs and a zero float in every
                    // parameter except the composer and the masked flags.
                    SwipeProgressBars.SwipeProgress(null, null, 0L, 0L, 0L, 0.0f, c, n and 0xe)
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Animation spec chosen by the field state transition
            6 -> {
                // p1 is a transition segment and p3 is ignored. This slot returns the chosen
                // animation spec instead of Unit.
                val state = p1 as TransitionSegment
                val c = p2 as ComposerImpl
                // The replaceable group with this fixed key is matched by end(false) below. The
                // when has no early exit, so every path closes it.
                c.startReplaceableGroup(1849239065)
                val result = when {
                    // The cases are tested in order, so a segment matching the first test never
                    // reaches the second. Focused to UnfocusedEmpty gets a linear tween built with
                    // 67 and 0.
                    state.isTransitioning(FieldState.Focused, FieldState.UnfocusedEmpty) ->
                        AnimationSpecs.tween(67, 0, Easings.LINEAR, 2)
                    // UnfocusedEmpty to Focused and UnfocusedNotEmpty to UnfocusedEmpty share one
                    // TweenAnimation built with 83 and 67. Every other transition, including no
                    // transition, falls through to the spring.
                    state.isTransitioning(FieldState.UnfocusedEmpty, FieldState.Focused) ||
                        state.isTransitioning(FieldState.UnfocusedNotEmpty, FieldState.UnfocusedEmpty) ->
                        TweenAnimation(83, 67, Easings.LINEAR)
                    else ->
                        AnimationSpecs.spring(0.0f, 0.0f, null, 7)
                }
                c.end(false)
                result
            }

            // Indicator bar drawn in the scope's color
            7 -> {
                val scope = p1 as IndicatorScope
                var n = p3 as Int
                val c = p2 as ComposerImpl
                // Same changed-flag update as slot 3, applied to the indicator scope, so a new
                // scope instance forces the bar to be redrawn.
                if ((n and 6) == 0) {
                    n = n or if (c.changed(scope)) 4 else 2
                }
                if (c.shouldExecute(n and 1, (n and 0x13) != 18)) {
                    // Vertical padding comes from IndicatorDefaults and horizontal padding is
                    // zero, so the bar can still span the full width.
                    val padded = Arrangements.paddingWithDefaults(
                        ModifierCompanion.INSTANCE,
                        0.0f,
                        IndicatorDefaults.VERTICAL_PADDING,
                        1
                    )
                    val fullWidth = PaddingModifiers.fillMaxWidth(padded, 1.0f)
                    val sized = PaddingModifiers.height(fullWidth, IndicatorDefaults.HEIGHT)
                    // scope.color is read each time this branch runs, so the bar follows the
                    // current scope's color. The rectangle shape means no rounding.
                    val bar = Backgrounds.background(sized, scope.color, ColorFactory.RECTANGLE_SHAPE)
                    // An empty Box with the built modifier; all visible output comes from its
                    // background.
                    Boxes.box(bar, c, 0)
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Measures the single child and lays it out at its own size
            8 -> {
                // In this slot the arguments are a measure scope, something to measure, and a
                // constraints wrapper; there are no change flags and no composer.
                val scope = p1 as MeasureScope
                val intrinsic = p2 as IntrinsicScope
                val constraints = p3 as ConstraintsBox
                // The child is measured with the incoming constraints unchanged, so its size
                // already lies within them.
                val child = intrinsic.measure(constraints.value)
                val width = child.width
                val height = child.height
                val transform = LayoutLambda(3)
                val placer = MeasureBlock(child, 0)
                // The layout takes exactly the child's width and height, with an empty
                // alignment-line map. The result of layout is returned, not Unit.
                scope.layout(width, height, EmptyMaps.EMPTY, transform, placer)
            }

            // Draws behind the modifier using the current content color
            9 -> {
                // p1 is the modifier to extend and p2 the composer; p3 is never read.
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                composer.startReplaceableGroup(-2126899193)
                // Reads the current content color from the composition local. The cast throws if
                // the provided value is not a BoxedColor.
                val key = (composer.consume(ContentColorLocals.LOCAL_COLOR) as BoxedColor).value
                val changed = composer.changed(key)
                var ref = composer.rememberedValue()
                // A new draw action is remembered when the color differs from the previous
                // composition, or when nothing has been stored yet. The EMPTY sentinel marks that
                // first pass. Otherwise the stored action is reused, so the drawBehind lambda
                // stays the same between recompositions with the same color.
                if (changed || ref === ComposeRef.EMPTY) {
                    ref = ComposeRecomposeAction(key, 1)
                    composer.updateRememberedValue(ref)
                }
                @Suppress("UNCHECKED_CAST")
                val result = modifier.then(
                    DrawModifiers.drawBehind(ModifierCompanion.INSTANCE, ref as (Any?) -> kotlin.Unit)
                )
                // Closes the replaceable group opened with the fixed key above, before the
                // modifier is returned.
                composer.end(false)
                result
            }

            // Invokes the wrapped composable content
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val action = p1 as ActionFunction2<Any?, Any?, Any?>
                var n = p3 as Int
                val c = p2 as ComposerImpl
                if ((n and 6) == 0) {
                    // changedInstance compares the action object itself, so a different lambda
                    // instance sets bit 4 even when it would draw the same thing.
                    n = n or if (c.changedInstance(action)) 4 else 2
                }
                if (c.shouldExecute(n and 1, (n and 0x13) != 18)) {
                    // The wrapped content receives the same composer and only bits 0xe of the
                    // flags.
                    action.invoke(c, n and 0xe)
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Invokes the wrapped composable content
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val action = p1 as ActionFunction2<Any?, Any?, Any?>
                var n = p3 as Int
                val c = p2 as ComposerImpl
                if ((n and 6) == 0) {
                    // Same instance check and forwarding as slot 10.
                    n = n or if (c.changedInstance(action)) 4 else 2
                }
                if (c.shouldExecute(n and 1, (n and 0x13) != 18)) {
                    action.invoke(c, n and 0xe)
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Card content: lock icon + "Unblock" label in a row
            12 -> {
                val scope = p1 as ColumnScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // The same 6 is used as the vertical padding of the row and as the spacer
                    // width between the icon and the label.
                    val spacing = 6f
                    // Padding of 16 and 6 on a fresh modifier, materialized below into the row
                    // node.
                    val modifier = Arrangements.padding(ModifierCompanion.INSTANCE, 16f, spacing)
                    val alignment = Alignments.CENTER_VERTICALLY
                    // The row policy arranges children from the start and centers them vertically.
                    // It takes the composer, so it is resolved during composition, before the node
                    // starts.
                    val measurePolicy = RowPolicies.rowMeasurePolicy(HorizontalArrangements.START, alignment, c, 48)
                    // Layout node emitted inline: create or reuse it, then apply its properties
                    val keyHash = c.compoundKeyHash.hashCode()
                    val localMap = c.currentLocalMap()
                    val materialized = ModifierUtils.materialize(modifier, c)
                    val factory = NodeSetters.CONSTRUCTOR
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    Updaters.set(c, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    Updaters.set(c, localMap, NodeSetters.SET_LOCAL_MAP)
                    Updaters.setCompositeKeyHash(c, keyHash, NodeSetters.SET_KEY_HASH)
                    Updaters.applyDeferred(c, NodeSetters.APPLY_DEFERRED)
                    Updaters.set(c, materialized, NodeSetters.SET_MODIFIER)
                    // The lock drawable is loaded through the composer on every run of this
                    // branch.
                    val painter = PainterResources.painterResource(R.drawable.ic_lock, c, 0)
                    val iconModifier = PaddingModifiers.size(ModifierCompanion.INSTANCE, 14f)
                    val black = ColorTheme.BLACK
                    // The icon has a null content description, is sized 14 and is tinted black.
                    // The flags combine ImagePainter's stability value with a literal mask.
                    PainterLoader.iconFromPainter(
                        painter,
                        null,
                        iconModifier,
                        black,
                        c,
                        ImagePainter.`$stable` or 0xdb0,
                        0
                    )
                    Arrangements.spacer(PaddingModifiers.width(ModifierCompanion.INSTANCE, spacing), c)
                    // The label uses the same black as the icon, size 10 sp and the main font;
                    // unused positions stay null or zero.
                    TextComponent.text(
                        "Unblock",
                        null,
                        black,
                        TextUnits.sp(10),
                        null,
                        AppFonts.MAIN,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        24966,
                        0,
                        261994
                    )
                    // Closes the row node after the icon, spacer and label have been emitted as
                    // its children.
                    c.end(true)
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Button label: "Retry"
            13 -> {
                val scope = p1 as RowScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // White label, with 0L in the size position and medium weight in the main
                    // font.
                    TextComponent.text(
                        "Retry",
                        null,
                        ColorTheme.WHITE,
                        0L,
                        FontWeights.MEDIUM,
                        AppFonts.MAIN,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        1573254,
                        0,
                        261946
                    )
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Button label: "Update Password"
            14 -> {
                val scope = p1 as RowScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // Unlike slot 13, this label passes 0L in the color position and a size of 16
                    // sp.
                    TextComponent.text(
                        "Update Password",
                        null,
                        0L,
                        TextUnits.sp(16),
                        FontWeights.MEDIUM,
                        AppFonts.MAIN,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        1597446,
                        0,
                        261934
                    )
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // TextButton label: "Open Settings"
            15 -> {
                val scope = p1 as RowScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // Uses the app's primary color and semi-bold weight. Slot 20 uses the same
                    // styling for a different string.
                    TextComponent.text(
                        "Open Settings",
                        null,
                        AppColors.PRIMARY,
                        0L,
                        FontWeights.SEMI_BOLD,
                        AppFonts.MAIN,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        1572870,
                        0,
                        261946
                    )
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Card label: "Go Ad-Free"
            16 -> {
                val scope = p1 as ColumnScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // Here the padding is applied to the text itself and no font family is passed,
                    // unlike most other labels.
                    TextComponent.text(
                        "Go Ad-Free",
                        Arrangements.padding(ModifierCompanion.INSTANCE, 10f, 2f),
                        ColorTheme.WHITE,
                        TextUnits.sp(11),
                        FontWeights.MEDIUM,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        1597878,
                        0,
                        262056
                    )
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // List item: centered circular progress indicator
            17 -> {
                // The lazy item scope is cast but not needed by the content, which only builds a
                // centered box.
                val scope = p1 as LazyItemScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    val fillWidth = PaddingModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)
                    // Full width, with 16 and 22 as the padding values, so the spinner gets
                    // vertical space inside the list row.
                    val centeredPadding = Arrangements.paddingEdges(fillWidth, 0.0f, 16f, 0.0f, 22f, 5)
                    // CENTER alignment keeps the 36-size spinner in the middle of the full-width
                    // box.
                    val measurePolicy = Boxes.boxMeasurePolicy(Alignments.CENTER, false)
                    // Layout node emitted inline: create or reuse it, then apply its properties
                    val keyHash = c.compoundKeyHash.hashCode()
                    val localMap = c.currentLocalMap()
                    val materialized = ModifierUtils.materialize(centeredPadding, c)
                    val factory = NodeSetters.CONSTRUCTOR
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    Updaters.set(c, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    Updaters.set(c, localMap, NodeSetters.SET_LOCAL_MAP)
                    Updaters.setCompositeKeyHash(c, keyHash, NodeSetters.SET_KEY_HASH)
                    Updaters.applyDeferred(c, NodeSetters.APPLY_DEFERRED)
                    Updaters.set(c, materialized, NodeSetters.SET_MODIFIER)
                    // Circular indicator in the primary color, sized 36. The remaining arguments
                    // are literal zeros apart from 3f and the flags.
                    ProgressIndicators.circular(
                        PaddingModifiers.size(ModifierCompanion.INSTANCE, 36f),
                        AppColors.PRIMARY,
                        3f,
                        0L,
                        0,
                        0.0f,
                        c,
                        390,
                        56
                    )
                    // Closes the box node after its only child, the spinner.
                    c.end(true)
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Button label: send-to-nearby string
            18 -> {
                val scope = p1 as RowScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // The string resource is looked up through the composer on each run, so the
                    // label follows the current configuration.
                    TextComponent.text(
                        StringResources.stringResource(c, R.string.send_to_nearby),
                        null,
                        ColorTheme.WHITE,
                        TextUnits.sp(17),
                        FontWeights.SEMI_BOLD,
                        AppFonts.MAIN,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        1597824,
                        0,
                        261930
                    )
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // TextButton label: "Cancel" (gray)
            19 -> {
                val scope = p1 as RowScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // Gray label from a literal color value. Slot 21 uses the identical call.
                    TextComponent.text(
                        "Cancel",
                        null,
                        ColorFactory.color(4285756275L),
                        0L,
                        FontWeights.NORMAL,
                        AppFonts.MAIN,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        1573254,
                        0,
                        261946
                    )
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // TextButton label: "Enable"
            20 -> {
                val scope = p1 as RowScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // Same color, weight and flags as slot 15, with a different string.
                    TextComponent.text(
                        "Enable",
                        null,
                        AppColors.PRIMARY,
                        0L,
                        FontWeights.SEMI_BOLD,
                        AppFonts.MAIN,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        1572870,
                        0,
                        261946
                    )
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // TextButton label: "Cancel" (gray)
            21 -> {
                val scope = p1 as RowScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // Identical to slot 19: same text, color, weight and flags.
                    TextComponent.text(
                        "Cancel",
                        null,
                        ColorFactory.color(4285756275L),
                        0L,
                        FontWeights.NORMAL,
                        AppFonts.MAIN,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        1573254,
                        0,
                        261946
                    )
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Button label: "Save"
            22 -> {
                val scope = p1 as RowScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // White medium label at 16 sp in the main font.
                    TextComponent.text(
                        "Save",
                        null,
                        ColorTheme.WHITE,
                        TextUnits.sp(16),
                        FontWeights.MEDIUM,
                        AppFonts.MAIN,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        1597830,
                        0,
                        261930
                    )
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Button label: "Submit"
            23 -> {
                val scope = p1 as RowScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // Same arguments as slot 14 apart from the string.
                    TextComponent.text("Submit", null, 0L, TextUnits.sp(16), FontWeights.MEDIUM, AppFonts.MAIN, 0L, null, 0L, 0, false, 0, 0, null, c, 1597446, 0, 261934)
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Button label: "Activate"
            24 -> {
                val scope = p1 as RowScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // Passes no color, size or weight, only the main font, so the text takes
                    // whatever those empty positions resolve to.
                    TextComponent.text("Activate", null, 0L, 0L, null, AppFonts.MAIN, 0L, null, 0L, 0, false, 0, 0, null, c, 12582918, 0, 262014)
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Button label: submit string
            25 -> {
                val scope = p1 as RowScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // Looks up the submit string resource on each run and renders it white and
                    // semi-bold at 17 sp.
                    TextComponent.text(
                        StringResources.stringResource(c, R.string.submit),
                        null,
                        ColorTheme.WHITE,
                        TextUnits.sp(17),
                        FontWeights.SEMI_BOLD,
                        AppFonts.MAIN,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        14180736,
                        0,
                        261930
                    )
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Button label: "Done"
            26 -> {
                val scope = p1 as RowScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // White, semi-bold label at 15 sp.
                    TextComponent.text(
                        "Done",
                        null,
                        ColorTheme.WHITE,
                        TextUnits.sp(15),
                        FontWeights.SEMI_BOLD,
                        AppFonts.MAIN,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        14180742,
                        0,
                        261930
                    )
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Button label: "Pay Now"
            27 -> {
                val scope = p1 as RowScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // Bold white label with a null font family, unlike the neighboring slots that
                    // pass the main font.
                    TextComponent.text("Pay Now", null, ColorTheme.WHITE, 0L, FontWeights.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, c, 1573254, 0, 262074)
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Card text: view-plans string, centered
            28 -> {
                val scope = p1 as ColumnScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // The padding wraps a full-width modifier, so the alignment value passed below
                    // applies across the whole width of the card.
                    TextComponent.text(
                        StringResources.stringResource(c, R.string.view_plans),
                        Arrangements.paddingWithDefaults(
                            PaddingModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f),
                            0.0f,
                            6f,
                            1
                        ),
                        ColorTheme.WHITE,
                        TextUnits.sp(10),
                        FontWeights.SEMI_BOLD,
                        AppFonts.MAIN,
                        0L,
                        TextAlignValue(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        1597872,
                        0,
                        260904
                    )
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Share action: icon + "Share your code" label
            else -> {
                // Reached for any slot without its own branch. It emits a share icon, a spacer and
                // a label into the row.
                val scope = p1 as RowScope
                val n = p3 as Int
                val c = p2 as ComposerImpl
                if (c.shouldExecute(n and 1, (n and 0x11) != 16)) {
                    // Both the drawable and its content description are resolved through the
                    // composer, so the description follows the current configuration.
                    val painter = PainterResources.painterResource(R.drawable.ic_share_white, c, 0)
                    val description = StringResources.stringResource(c, R.string.share)
                    val white = ColorTheme.WHITE
                    // Icon sized 20 and tinted white. The same white is reused for the label so
                    // the two match.
                    PainterLoader.iconFromPainter(
                        painter,
                        description,
                        PaddingModifiers.size(ModifierCompanion.INSTANCE, 20f),
                        white,
                        c,
                        ImagePainter.`$stable` or 0xd80,
                        0
                    )
                    // A 10-wide spacer separates the icon from the label.
                    Arrangements.spacer(PaddingModifiers.width(ModifierCompanion.INSTANCE, 10f), c)
                    // The label text comes from a string resource, in white medium weight at 16
                    // sp.
                    TextComponent.text(
                        StringResources.stringResource(c, R.string.share_your_code),
                        null,
                        white,
                        TextUnits.sp(16),
                        FontWeights.MEDIUM,
                        AppFonts.MAIN,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        1597824,
                        0,
                        261930
                    )
                } else {
                    c.skipToGroupEnd()
                }
                kotlin.Unit
            }
        }
    }
}
