/*
 * Holds one three-argument function class whose invoke runs one of several unrelated bodies chosen
 * by an integer branch, each casting the captured value and the arguments to the types that body
 * expects. Some branches release a lock or semaphore or forward a drag position. Several emit
 * Compose UI through the composer's node and remembered-slot calls. One applies a text-field
 * selection and reports whether it was taken, and the last adds a navigation argument to a route
 * builder. Branch 3 builds a branch-4 instance around the size state it caches, so the layout
 * modifier it returns measures through branch 4. Arguments must match the casts of the chosen
 * branch, or a ClassCastException is thrown.
 */
package app.actions

import androidx.compose.ui.Modifier
import androidx.work.impl.constraints.trackers.RouteBuilder
import basics.FoundationWidgets
import basics.NodeHelpers
import checks.Preconditions
import com.briroza.share.app.R
import font.FontResolver
import font.FontResolverImpl
import font.WeightValue
import graphics.Colors
import graphics.GraphicsFactory
import input.EditValue
import kotlinx.serialization.KSerializer
import lambdas.IndexedLambda
import layouts.Arrangements
import layouts.ColumnPolicies
import layouts.RowPolicies
import layouts.Sizes
import layouts.Spacing
import layouts.WeightModifier
import material.DatePickers
import material.Dividers
import material.IconComposables
import material.PickerState
import material.PlaceableLambda
import material.TextComposables
import measure.LayoutMeasurable
import measure.MeasureContext
import measure.MeasureModifiers
import metrics.Direction
import metrics.IntSizeValue
import metrics.ScreenDensity
import metrics.SizeConstraints
import navigation.ArgNavType
import navigation.CollectionArgType
import node.NodeOps
import painter.PainterBase
import platform.CompositionLocals
import pointer.PointerChange
import resources.Painters
import routing.ParamType
import runtime.ComposerEngine
import runtime.ComposerScope
import runtime.Composers
import runtime.MutableValue
import runtime.StateValue
import runtime.Updaters
import screens.SubmissionItem
import screens.SubmissionWidgets
import selection.DensityLambda
import selection.MagnifierDefaults
import selection.SelectionAdjustments
import selection.SelectionManager
import sync.LockImpl
import sync.OwnedContinuation
import sync.SemaphoreState
import text.DragObserverHolder
import text.HandleState
import text.MinSizeState
import text.TextSizing
import textfield.TextFieldNode
import textstyle.TextFunctions
import textstyle.TextRangeDefaults
import ui.text.style.TextStyleSpec
import theme.AppFonts
import ui.Alignments
import ui.Modifiers
import units.TextUnits
import unnamed.ComposedFactory

/**
 * Three-argument function whose body is selected by [branch]; [captured] is the value that body works on.
 */
class ComposeActionLambda(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Captures the lock and selects branch 1, which clears the lock's owner and unlocks it when
     * invoked.
     */
    constructor(lock: LockImpl, owner: OwnedContinuation) : this(lock, 1)

    /**
     * Returns Unit for the side-effect branches, a Modifier for branches 3 and 9, the result of
     * scope.layout for branch 4 and a Boolean for branch 8. Any branch value outside 0 to 9 falls
     * through to the route-builder body.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Sentinel that rememberedValue returns for a slot never written. Every remembered-slot
        // check below compares against it by identity.
        val empty = Composers.empty
        // Only branch 8 reads this flag. It starts true, and each rejection path in that branch
        // clears it.
        var handled = true
        val target = captured
        return when (branch) {
            0 -> {
                // Forwards the pointer's current position to the stored drag observer together
                // with a fixed adjustment. The first and third arguments are not read.
                val holder = target as DragObserverHolder
                val current = arg2 as PointerChange
                val position = current.position
                holder.observer.onDrag(position, SelectionAdjustments.dragAdjustment)
                Unit
            }
            1 -> {
                val lock = target as LockImpl
                // Clears the recorded owner through the field updater before unlock is called with
                // a null owner.
                LockImpl.OWNER.set(lock, null)
                lock.unlock(null)
                Unit
            }
            2 -> {
                val semaphore = target as SemaphoreState
                // Releases one permit of the captured semaphore. None of the arguments are read.
                semaphore.release()
                Unit
            }
            3 -> {
                val style = target as TextStyleSpec
                val composer = arg2 as ComposerEngine
                // Opens a replace group with a fixed key so the four remembered slots below are
                // read in the same order on every pass. end(false) closes it before the modifier
                // is returned.
                composer.startReplaceGroup(1582736677)
                val density = composer.consume(CompositionLocals.localDensity) as ScreenDensity
                val fontResolver = composer.consume(CompositionLocals.localFontResolver) as FontResolver
                val layoutDirection = composer.consume(CompositionLocals.localLayoutDirection) as Direction
                // Recomputes the defaulted style only on first use or when the style instance or
                // the layout direction ordinal changes.
                val styleChanged = composer.changed(style) or composer.changedInt(layoutDirection.ordinal)
                var resolvedSlot = composer.rememberedValue()
                if (styleChanged || resolvedSlot === empty) {
                    resolvedSlot = TextFunctions.resolveDefaults(style, layoutDirection)
                    composer.updateRememberedValue(resolvedSlot)
                }
                val resolvedStyle = resolvedSlot as TextStyleSpec
                // The typeface is keyed on the resolver and the resolved style. A direction change
                // that alters the resolved style therefore also re-resolves the font.
                val resolverChanged = composer.changed(fontResolver) or composer.changed(resolvedStyle)
                var typefaceSlot = composer.rememberedValue()
                if (resolverChanged || typefaceSlot === empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    // A missing weight defaults to normal, a missing style to 0 and missing
                    // synthesis to 65535 before they reach the resolver.
                    val weight = spanStyle.fontWeight ?: WeightValue.normal
                    val fontStyle = spanStyle.fontStyle
                    val styleValue = fontStyle?.value ?: 0
                    val synthesis = spanStyle.fontSynthesis
                    val synthesisValue = synthesis?.value ?: 65535
                    typefaceSlot = (fontResolver as FontResolverImpl).resolve(fontFamily, weight, styleValue, synthesisValue)
                    composer.updateRememberedValue(typefaceSlot)
                }
                val typefaceState = typefaceSlot as StateValue
                var sizeSlot = composer.rememberedValue()
                // The size state is created once per slot and seeded from the raw style and the
                // current typeface. Later passes update that same instance in place instead of
                // replacing it.
                if (sizeSlot === empty) {
                    val typeface = typefaceState.value
                    val created = MinSizeState()
                    sizeSlot = created
                    created.layoutDirection = layoutDirection
                    created.density = density
                    created.fontResolver = fontResolver
                    created.style = style
                    created.typeface = typeface
                    created.minSize = TextSizing.computeDefaultSize(style, density, fontResolver)
                    composer.updateRememberedValue(sizeSlot)
                }
                val sizeState = sizeSlot as MinSizeState
                // Read on every pass, so a typeface that changes after creation also triggers the
                // comparison below.
                val typeface = typefaceState.value
                // Recompute the minimum size when any input of the cached result changed
                if (layoutDirection != sizeState.layoutDirection || density != sizeState.density
                    || fontResolver != sizeState.fontResolver || resolvedStyle != sizeState.style
                    || typeface != sizeState.typeface
                ) {
                    sizeState.layoutDirection = layoutDirection
                    sizeState.density = density
                    sizeState.fontResolver = fontResolver
                    sizeState.style = resolvedStyle
                    sizeState.typeface = typeface
                    // Because only fields of the same instance change, changedInstance below stays
                    // false. The branch-4 function already in the slot then reads the new minSize
                    // without being rebuilt.
                    sizeState.minSize = TextSizing.computeDefaultSize(resolvedStyle, density, fontResolver)
                }
                // A new measure function is built only on first use or when a different
                // MinSizeState instance is seen.
                val stateChanged = composer.changedInstance(sizeState)
                var measureSlot = composer.rememberedValue()
                if (stateChanged || measureSlot === empty) {
                    // Branch 4 captures this size state, so the layout modifier always measures
                    // with its current minSize.
                    measureSlot = ComposeActionLambda(sizeState, 4)
                    composer.updateRememberedValue(measureSlot)
                }
                // The cached measure function becomes a layout modifier on the empty Modifier.
                // Style and direction reach it only through the size state.
                @Suppress("UNCHECKED_CAST")
                val measure = measureSlot as (Any?, Any?, Any?) -> Any?
                val result = MeasureModifiers.layout(Modifier, measure)
                // Closes the replace group opened at the start of this branch.
                composer.end(false)
                result
            }
            4 -> {
                val sizeState = target as MinSizeState
                val scope = arg1 as MeasureContext
                val measurable = arg2 as LayoutMeasurable
                val constraints = arg3 as SizeConstraints
                // minSize packs width in the high 32 bits and height in the low 32 bits, as
                // unpacked below. For example, 0x0000006400000030 gives width 100 and height 48.
                val minSize = sizeState.minSize
                val value = constraints.value
                val minWidth = SizeConstraints.minWidth(value)
                val current = constraints.value
                // Measures the child with its minimum width and height raised to the packed
                // minSize, each clamped into the incoming range. With minSize width 100, incoming
                // 0..80 gives min width 80, while incoming 120..200 gives 120.
                val placeable = measurable.measure(
                    SizeConstraints.copy(
                        (minSize shr 32).toInt().coerceIn(minWidth, SizeConstraints.maxWidth(current)), 0,
                        (minSize and 0xffffffffL).toInt()
                            .coerceIn(SizeConstraints.minHeight(current), SizeConstraints.maxHeight(current)),
                        0, 10, value
                    )
                )
                val width = placeable.width
                val height = placeable.height
                // Places the child through a placement function and reports the child's measured
                // size as this layout's size.
                val placement = PlaceableLambda(placeable, 10)
                scope.layout(width, height, emptyMap(), placement)
            }
            5 -> {
                val item = target as SubmissionItem
                val composer = arg2 as ComposerEngine
                val changedFlags = arg3 as Int
                // shouldRender is false only when the bits under 0x11 equal exactly 16 (bit 4 set,
                // bit 0 clear). Flags 0x10 give false, while 0x11 or 0 give true. The composer
                // then decides whether to run or skip.
                val shouldRender = (changedFlags and 0x11) != 16
                if (composer.shouldExecute(changedFlags and 1, shouldRender)) {
                    val vertical = 8f
                    // Pads the outer column 16 horizontally and 8 vertically. The vertical value
                    // is reused as the first spacer's height.
                    val padded = Spacing.padding(Modifier, 16f, vertical)
                    val topArrangement = Arrangements.top
                    val startAlignment = Alignments.start
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val columnModifier = Modifiers.materialize(padded, composer)
                    val nodeFactory = NodeOps.nodeFactory
                    // Each startNode is closed by an end(true) in reverse order: the weighted
                    // column, then the header row, then, after the icon row's pair, the outer
                    // column. When inserting, a new node is created; otherwise the existing one is
                    // reused.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    // Configures the node in a fixed order: measure policy, composition local map,
                    // compound key hash, deferred apply, then the materialized modifier. Every
                    // node below repeats this sequence.
                    Updaters.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    Updaters.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    Updaters.setKeyHash(composer, keyHash, setKeyHash)
                    val applyDeferred = NodeOps.applyDeferred
                    Updaters.applyDeferred(composer, applyDeferred)
                    val setModifier = NodeOps.setModifier
                    Updaters.set(composer, columnModifier, setModifier)
                    // The header row spans the full width, spaces its children apart and centers
                    // them vertically, so the title column sits at the start and the status chip
                    // at the end.
                    val rowModifier = Sizes.fillMaxWidth(Modifier, 1.0f)
                    val spaceBetween = Arrangements.spaceBetween
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = Modifiers.materialize(rowModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, rowPolicy, setMeasurePolicy)
                    Updaters.set(composer, rowLocalMap, setLocalMap)
                    NodeHelpers.setKeyHashAndApply(rowKeyHash, composer, setKeyHash, composer, applyDeferred)
                    Updaters.set(composer, rowMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with the fill flag set lets the title column take the header row's
                    // leftover width beside the status chip.
                    val weighted = WeightModifier(1.0f, true)
                    val weightedPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                    val weightedKeyHash = composer.compoundKeyHash.hashCode()
                    val weightedLocalMap = composer.currentLocalMap()
                    val weightedModifier = Modifiers.materialize(weighted, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, weightedPolicy, setMeasurePolicy)
                    Updaters.set(composer, weightedLocalMap, setLocalMap)
                    NodeHelpers.setKeyHashAndApply(weightedKeyHash, composer, setKeyHash, composer, applyDeferred)
                    Updaters.set(composer, weightedModifier, setModifier)
                    // Shows the item title at 14 sp in black with the app font, followed by a
                    // second line at 11 sp in a fixed color.
                    val title = item.title
                    val normalWeight = WeightValue.normal
                    val titleSize = TextUnits.sp(14)
                    val appFont = AppFonts.primary
                    TextComposables.text(title, null, Colors.black, titleSize, normalWeight, appFont, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1597824, 0, 261930)
                    TextComposables.text("", null, GraphicsFactory.colorOf(4287533976L), TextUnits.sp(11), normalWeight, appFont, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 261930)
                    composer.end(true)
                    // The status chip is emitted inside the header row, after the weighted column
                    // has closed.
                    SubmissionWidgets.StatusChip(item.status, composer, 0)
                    composer.end(true)
                    // Separates the header from the date row with an 8-unit gap, a 1-unit divider
                    // and a 12-unit gap.
                    Spacing.spacer(Sizes.height(Modifier, vertical), composer)
                    Dividers.horizontalDivider(null, 1f, GraphicsFactory.colorOf(4293783021L), composer, 432, 1)
                    Spacing.spacer(Sizes.height(Modifier, 12f), composer)
                    val iconRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val iconRowKeyHash = composer.compoundKeyHash.hashCode()
                    val iconRowLocalMap = composer.currentLocalMap()
                    val iconRowModifier = Modifiers.materialize(Modifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, iconRowPolicy, setMeasurePolicy)
                    Updaters.set(composer, iconRowLocalMap, setLocalMap)
                    NodeHelpers.setKeyHashAndApply(iconRowKeyHash, composer, setKeyHash, composer, applyDeferred)
                    Updaters.set(composer, iconRowModifier, setModifier)
                    // The row holds a 14-unit clock icon followed by the submission date text,
                    // with 6 units of padding applied to the text.
                    val clockPainter = Painters.painterResource(R.drawable.ic_clock, composer, 0)
                    val iconTint = Colors.gray
                    IconComposables.icon(clockPainter, null, Sizes.size(Modifier, 14f), iconTint, composer,
                        PainterBase.`$stable` or 0xdb0, 0)
                    // The leading space belongs to the string and comes on top of the text's
                    // padding.
                    val submittedText = " Submitted on " + item.submittedOn
                    val dimColor = GraphicsFactory.colorOfInt(1711276032)
                    val smallSize = TextUnits.sp(11)
                    TextComposables.text(submittedText, Spacing.paddingWithDefaults(Modifier, 6f, 0.0f, 0.0f, 0.0f, 14), dimColor,
                        smallSize, null, appFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 25008, 0, 261992)
                    composer.end(true)
                    composer.end(true)
                } else {
                    // Skipping leaves the nodes already emitted for this group unchanged.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                // The captured state supplies the crown's scale. Its value must be a Number and is
                // converted to Float for both the X and Y scale.
                val scaleState = target as StateValue
                // Unlike branches 5 and 7, this body has no changed-flag check and always emits.
                // It casts the scope to the engine for node operations.
                val composer = arg2 as ComposerScope
                val fillMaxSize = Sizes.fillMaxSize
                // The root column fills the size with a white rectangle background. The two
                // end(true) calls at the end close it after the inner column.
                val backgroundModifier = FoundationWidgets.background(fillMaxSize, Colors.white, GraphicsFactory.rectangleShape)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val engine = composer as ComposerEngine
                val keyHash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentLocalMap()
                val columnModifier = Modifiers.materialize(backgroundModifier, composer)
                val nodeFactory = NodeOps.nodeFactory
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(nodeFactory)
                } else {
                    engine.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                Updaters.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.setLocalMap
                Updaters.set(composer, localMap, setLocalMap)
                val setKeyHash = NodeOps.setKeyHash
                Updaters.setKeyHash(composer, keyHash, setKeyHash)
                val applyDeferred = NodeOps.applyDeferred
                Updaters.applyDeferred(composer, applyDeferred)
                val setModifier = NodeOps.setModifier
                Updaters.set(composer, columnModifier, setModifier)
                Spacing.spacer(Sizes.height(Modifier, 35f), composer)
                val black = Colors.black
                val titleWeight = WeightValue.semiBold
                val appFont = AppFonts.primary
                val titleSize = TextUnits.sp(20)
                val sidePadding = 16f
                TextComposables.text("Watch Ads", Spacing.paddingWithDefaults(Modifier, sidePadding, 10f, 0.0f, sidePadding, 4), black,
                    titleSize, titleWeight, appFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597878, 0, 261928)
                // The inner column fills the size with 80 units of padding on one side and centers
                // its children vertically and horizontally.
                val contentModifier = Spacing.paddingWithDefaults(fillMaxSize, 0.0f, 0.0f, 0.0f, 80f, 7)
                val centerHorizontally = Alignments.centerHorizontally
                val centeredPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.center, centerHorizontally, composer, 54)
                val centeredKeyHash = engine.compoundKeyHash.hashCode()
                val centeredLocalMap = engine.currentLocalMap()
                val centeredModifier = Modifiers.materialize(contentModifier, composer)
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(nodeFactory)
                } else {
                    engine.useNode()
                }
                Updaters.set(composer, centeredPolicy, setMeasurePolicy)
                Updaters.set(composer, centeredLocalMap, setLocalMap)
                Updaters.setKeyHash(composer, centeredKeyHash, setKeyHash)
                Updaters.applyDeferred(composer, applyDeferred)
                Updaters.set(composer, centeredModifier, setModifier)
                // Draws the crown at 75 units, scaled by the state's value through a graphics
                // layer. A value of 1.2 draws it at 1.2 times on both axes.
                FoundationWidgets.image(
                    Painters.painterResource(R.drawable.ic_crown, composer, 0), "Premium User Crown",
                    GraphicsFactory.graphicsLayer(
                        Sizes.size(Modifier, 75f), (scaleState.value as Number).toFloat(),
                        (scaleState.value as Number).toFloat(), 0.0f, 0.0f, null, 524284
                    ), null, null, 0.0f, null,
                    composer, PainterBase.`$stable` or 0x30, 120
                )
                Spacing.spacer(Sizes.height(Modifier, sidePadding), composer)
                val headlineWeight = WeightValue.bold
                TextComposables.text("You are a premium user", null, black, TextUnits.sp(22), headlineWeight, appFont, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 1597830, 0, 261930)
                Spacing.spacer(Sizes.height(Modifier, 8f), composer)
                val normalWeight = WeightValue.normal
                val subtitleSize = TextUnits.sp(15)
                TextComposables.text("Ad-free experience unlocked!", null, GraphicsFactory.colorOf(4286479998L), subtitleSize, normalWeight,
                    appFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 261930)
                // Closes the centered column first, then the root column.
                engine.end(true)
                engine.end(true)
                Unit
            }
            7 -> {
                val pickerState = target as PickerState
                val composer = arg2 as ComposerEngine
                val changedFlags = arg3 as Int
                // Applies the same flag test as branch 5 before emitting the date picker bound to
                // the captured picker state.
                val shouldRender = (changedFlags and 0x11) != 16
                val skipBit = changedFlags and 1
                if (composer.shouldExecute(skipBit, shouldRender)) {
                    DatePickers.datePicker(pickerState, null, null, null, null, null, false, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                // Applies a requested selection to the text field and returns whether it was
                // taken. It returns false when the field is disabled, the request equals the
                // current selection, or an offset lies out of range.
                val node = target as TextFieldNode
                var start = arg1 as Int
                var end = arg2 as Int
                val isOriginal = arg3 as Boolean
                // Offsets given in transformed text are mapped back to the original text before
                // any comparison. When isOriginal is true they are used as given.
                if (!isOriginal) {
                    start = node.offsetMapping.transformedToOriginal(start)
                }
                if (!isOriginal) {
                    end = node.offsetMapping.transformedToOriginal(end)
                }
                if (node.enabled) {
                    val selection = node.value.selection
                    val rangeDefault = TextRangeDefaults.zero
                    // The current selection packs start in the high 32 bits and end in the low 32
                    // bits. A request for start 3 and end 5 against a packed 3 and 5 returns false
                    // without calling the listener.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both offsets must lie within 0..text length, in either order. A reversed
                        // range such as 7 to 2 is therefore accepted on text of length 7 or more.
                        if (minOf(start, end) >= 0 && maxOf(start, end) <= node.value.text.string.length) {
                            // A non-collapsed range given in transformed coordinates enters
                            // selection mode. A collapsed range, or any range in original
                            // coordinates, hides the handles and resets their state.
                            if (!isOriginal && start != end) {
                                node.selectionManager.enterSelectionMode(true)
                            } else {
                                val manager = node.selectionManager
                                manager.setHandlesVisible(false)
                                manager.setHandleState(HandleState.None)
                            }
                            // The new value keeps the current text and replaces only the
                            // selection, passing null as the third argument.
                            val onValueChange = node.state.onValueChange
                            val text = node.value.text
                            val range = TextFunctions.textRange(start, end)
                            onValueChange.invoke(EditValue(text, range, null))
                        } else {
                            // For an out-of-range request, the handles are hidden as in the
                            // collapsed case, but no value is sent and false is returned.
                            val manager = node.selectionManager
                            manager.setHandlesVisible(false)
                            manager.setHandleState(HandleState.None)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }
            9 -> {
                // Builds a composed magnifier modifier for the captured selection manager inside a
                // replace group that is closed before returning.
                val manager = target as SelectionManager
                val modifier = arg1 as Modifier
                val composer = arg2 as ComposerEngine
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(CompositionLocals.localDensity) as ScreenDensity
                var sizeSlot = composer.rememberedValue()
                if (sizeSlot === empty) {
                    // The magnifier size state starts at zero and lives as long as this slot. The
                    // center function and the size-change function both capture it.
                    sizeSlot = Updaters.mutableStateOf(IntSizeValue(0L))
                    composer.updateRememberedValue(sizeSlot)
                }
                val magnifierSize = sizeSlot as MutableValue
                val managerChanged = composer.changedInstance(manager)
                var centerSlot = composer.rememberedValue()
                // The center function is rebuilt only on first use or when a different manager
                // instance arrives.
                if (managerChanged || centerSlot === empty) {
                    centerSlot = IndexedLambda(14, manager, magnifierSize)
                    composer.updateRememberedValue(centerSlot)
                }
                val center = centerSlot as Function0<*>
                val densityChanged = composer.changed(density)
                var sizeUpdaterSlot = composer.rememberedValue()
                // The size updater captures the density, so it is rebuilt whenever the density
                // changes.
                if (densityChanged || sizeUpdaterSlot === empty) {
                    sizeUpdaterSlot = DensityLambda(density, magnifierSize, 0)
                    composer.updateRememberedValue(sizeUpdaterSlot)
                }
                val onSizeChanged = sizeUpdaterSlot as Function1<*, *>
                val animationSpec = MagnifierDefaults.animationSpec
                // Composing the magnifier is deferred to the composed factory, which receives the
                // center and size-change functions.
                val result = Modifiers.composed(modifier, ComposedFactory(7, center, onSizeChanged))
                composer.end(false)
                result
            }
            else -> {
                // Adds one navigation argument to the route. The index selects the serializer
                // element checked for optionality, and the name becomes a {name} placeholder.
                val builder = target as RouteBuilder
                val index = arg1 as Int
                val argName = arg2 as String
                val navType = arg3 as ArgNavType
                // Collection types and optional elements become query arguments, the rest path segments
                val paramType = if (navType !is CollectionArgType
                    && !(builder.serializer as KSerializer<*>).descriptor.isElementOptional(index)
                ) ParamType.PATH else ParamType.QUERY
                // A path argument appends a segment, so name id turns path users into users/{id}.
                // A query argument is added to the builder with the same placeholder as its value.
                when (paramType) {
                    ParamType.PATH -> {
                        val placeholder = "{$argName}"
                        builder.path = (builder.path as String) + "/" + placeholder
                    }
                    ParamType.QUERY -> builder.addQuery(argName, "{" + argName + "}")
                }
                Unit
            }
        }
    }
}
