/*
 * Serves as one three-argument function whose body is picked by caseId, so a single class stands
 * in for several composable bodies, modifier factories, a typeface-span callback and a
 * route-argument callback. Each branch casts the two captured values and the three call arguments
 * to the types it needs. The composable branches read p2 as the composer and p3 as change flags,
 * while the span and route branches treat all three arguments as plain data. Composable branches
 * keep objects in the composer's remembered slots and rebuild them only when the slot holds the
 * EMPTY sentinel or a watched input changed. Branches that emit layout nodes follow a fixed start,
 * create-or-reuse, set and end sequence.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import androidx.appcompat.app.r0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.d0_2
import androidx.work.impl.constraints.trackers.i_2
import account.AccountComposables
import app.ui2.AccountScreensKt
import account.ContextTextAction
import animation.Animatable
import builder.ContentBuilder
import builder.ContentScope
import builders.StringBuilders
import callbacks.IndexedCallback
import collections.ListExtensions
import com.briroza.share.app.R
import com.briroza.share.app.modelClass.responseModel.ChatUser
import com.briroza.share.app.modelClass.responseModel.ProfileData
import com.briroza.share.app.routes.Chat
import composable.ComposableLambda
import coroutines.CoroutineScope
import effects.SuspendBlock
import font.FontFamilyResolver
import font.FontWeight
import font.ImmutableTypefaceResult
import foundation.Backgrounds
import foundation.Indication
import foundation.IndicationModifier
import foundation.NodeHelpers
import functions.ActionFunction0
import functions.ActionFunction2
import functions.ActionFunction3
import geometry.SizeValue
import graphics.Colors
import graphics.GraphicsKt
import input.PointerInputModifiers
import interaction.InteractionSource
import interaction.MutableInteractionSource
import kotlinx.serialization.KSerializer
import lang.UnitValue
import layout.Arrangements
import layout.BoxMeasurePolicies
import layout.ColumnMeasurePolicies
import layout.Layouts
import layout.RowMeasurePolicies
import layout.SizeModifiers
import material.ButtonComposables
import material.ButtonDefaultsHolder
import material.IconComposables
import material.StateReader
import material.TextComposables
import motion.AnimationDefaults
import nav.CollectionNavType
import nav.NavController
import nav.NavType
import navigation.NavHosts
import node.UiNodeOps
import painter.Painter
import paragraph.TypefaceHolder
import pointer.PointerHandler
import resources.PainterResources
import routing.ArgKind
import runtime.ComposeRuntime
import runtime.ComposeState
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.MutableStateHolder
import shape.RoundedShapes
import span.CustomTypefaceSpan
import strings.StringResources
import style.TextAlign
import ui.text.style.TextStyleSpec
import textlayout.TypefaceSpanContext
import theme.AppFonts
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import unit.TextUnits

// Shared lambda class; caseId selects which body runs with the two captured values.
class ComposeContentLambda(
    @JvmField val caseId: Int,
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
) : ActionFunction3<Any?, Any?, Any?, Any?> {
    /**
     * Each call runs one branch, picked by caseId, with capture1 and capture2 as its inputs.
     * Branches 0, 2, 4, 5, 6 and the else branch return the unit value, while branches 1, 3 and 7
     * return a Modifier that they build. A caseId outside 0 to 7 falls into the route-argument
     * branch rather than failing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val id = caseId
        val modifierCompanion = ModifierCompanion.INSTANCE
        // Sentinel held in a remembered slot that has not been written yet. Every branch compares
        // against it by identity to decide whether to build and store a new object.
        val empty = ComposerDefaults.EMPTY
        val unit = UnitValue.INSTANCE
        val second = capture2
        val first = capture1
        when (id) {
            // Emits one layout node that fills the width and has a background, measured as a box
            // aligned top-start, and then calls the captured content with the captured user inside
            // it.
            0 -> {
                val content = first as ComposableLambda
                val user = second as ChatUser
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                // This is true unless bit 4 is set and bit 0 is clear. For example, flags 16 gives
                // 16, so it is false; flags 17 gives 17 and flags 0 gives 0, so both are true. The
                // result and bit 0 decide through shouldExecute whether the body runs or the group
                // is skipped.
                val changed = (flags and 0x11) != 16
                if (composer.shouldExecute(flags and 1, changed)) {
                    val modifier = Backgrounds.background(
                        SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f),
                        Colors.backgroundColor,
                        GraphicsKt.rectangleShape
                    )
                    val measurePolicy = BoxMeasurePolicies.create(Alignments.topStart, false)
                    // The key hash, the local map and the materialized modifier are all read
                    // before startReusableNode, so they describe the caller's position and not the
                    // node's.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(modifier, composer)
                    val factory = UiNodeOps.nodeFactory
                    // The node is created only while the composer is inserting and reused
                    // otherwise. The setters below must come after this and before content runs,
                    // and end(true) must close the node, or the slot table falls out of step.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                    ComposeRuntime.set(composer, localMap, UiNodeOps.setCompositionLocalMap)
                    // Unlike the plain set calls, the key hash goes through reconcileKeyHash, and
                    // applyInit runs between it and the modifier setter. Keep this order the same
                    // as in branch 5.
                    ComposeRuntime.reconcileKeyHash(composer, keyHash, UiNodeOps.setCompositeKeyHash)
                    ComposeRuntime.applyInit(composer, UiNodeOps.initializeNode)
                    ComposeRuntime.set(composer, materialized, UiNodeOps.setModifier)
                    content.invoke(user, composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Builds the modifier that draws an indication for the given interaction source. The
            // replace group opened here must be closed by end(false) before returning.
            1 -> {
                val indication = first as Indication
                val interactionSource = second as InteractionSource
                val composer = p2 as ComposerImpl
                composer.startReplaceGroup(-353972293)
                val instance = indication.rememberInstance(interactionSource, composer)
                // The instance comes from rememberInstance on every run, so the cached
                // IndicationModifier is replaced only when that call returns a changed instance.
                // An EMPTY slot also triggers the first build.
                val changed = composer.changed(instance)
                var cached = composer.rememberedValue()
                if (changed || cached === empty) {
                    cached = IndicationModifier(instance)
                    composer.updateRememberedValue(cached)
                }
                val indicationModifier = cached as IndicationModifier
                composer.end(false)
                return indicationModifier
            }
            // Runs a builder-style block and renders what it collected. The ContentBuilder is
            // created once, on the first run when the slot is EMPTY, and then kept.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val block = first as (ContentBuilder) -> Any?
                val scope = second as ContentScope
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                val changed = (flags and 0x11) != 16
                if (composer.shouldExecute(flags and 1, changed)) {
                    var cached = composer.rememberedValue()
                    if (cached === empty) {
                        cached = ContentBuilder()
                        composer.updateRememberedValue(cached)
                    }
                    val builder = cached as ContentBuilder
                    // The kept builder is reused, so its items are cleared before the block
                    // refills them. Without this, every recomposition would append the same
                    // entries again and render duplicates.
                    builder.items.clear()
                    block.invoke(builder)
                    builder.render(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Builds a pointer-input modifier. It keeps a coroutine scope, a press-state holder
            // that starts at null, and the latest callback across recompositions.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = first as Function1<Any?, Any?>
                val interactionSource = second as MutableInteractionSource
                val composer = p2 as ComposerImpl
                composer.startReplaceGroup(-102778667)
                // The scope and the press state are each stored in their own slot and created only
                // when that slot is EMPTY. The order of rememberedValue calls must stay fixed,
                // because each call reads the next slot.
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = ComposeRuntime.createCoroutineScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                var stateValue = composer.rememberedValue()
                if (stateValue === empty) {
                    stateValue = ComposeRuntime.mutableStateOf(null)
                    composer.updateRememberedValue(stateValue)
                }
                val pressState = stateValue as MutableStateHolder
                // The handler receives this state object, not the raw callback.
                val callbackState = ComposeRuntime.rememberUpdatedState(callback, composer)
                val sourceChanged = composer.changed(interactionSource)
                var disposeBlock = composer.rememberedValue()
                // The disposable-effect block captures the press state and the source. It is
                // rebuilt when the interaction source changes, and the effect is keyed on that
                // same source.
                if (sourceChanged || disposeBlock === empty) {
                    disposeBlock = IndexedCallback(9, pressState, interactionSource)
                    composer.updateRememberedValue(disposeBlock)
                }
                @Suppress("UNCHECKED_CAST")
                ComposeRuntime.disposableEffect(interactionSource, disposeBlock as Function1<Any?, Any?>, composer)
                // Uses the non-short-circuiting or, so all three changed checks always run. Each
                // check advances the composer's comparison slots, so the checks must not be
                // skipped.
                val inputsChanged = composer.changedInstance(coroutineScope) or
                    composer.changed(interactionSource) or
                    composer.changed(callbackState)
                var handler = composer.rememberedValue()
                if (inputsChanged || handler === empty) {
                    handler = PointerHandler(coroutineScope, pressState, interactionSource, callbackState)
                    composer.updateRememberedValue(handler)
                }
                val result = PointerInputModifiers.pointerInput(
                    modifierCompanion,
                    interactionSource,
                    handler as PointerInputEventHandler
                )
                composer.end(false)
                return result
            }
            // Hosts navigation on the captured controller with Chat as the start destination. The
            // second captured controller is handed only to the graph builder.
            4 -> {
                val navController = first as NavController
                val parentController = second as NavController
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                val changed = (flags and 0x11) != 16
                if (composer.shouldExecute(flags and 1, changed)) {
                    val chat = Chat
                    val controllersChanged = composer.changedInstance(navController) or
                        composer.changedInstance(parentController)
                    var graphBuilder = composer.rememberedValue()
                    // The graph-building callback captures both controllers. It is rebuilt when
                    // either controller instance changes, so a host given a new controller never
                    // keeps building routes against the old one.
                    if (controllersChanged || graphBuilder === empty) {
                        graphBuilder = IndexedCallback(19, navController, parentController)
                        composer.updateRememberedValue(graphBuilder)
                    }
                    @Suppress("UNCHECKED_CAST")
                    NavHosts.navHost(
                        navController, chat, null, null, null, null, null, null, null,
                        graphBuilder as Function1<Any?, Any?>, composer, 48, 2044
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Shows the referral card. It is a padded, centered column holding a header row, a
            // description, a row of counts, the captured referral code and a button built from the
            // current Context and that code.
            5 -> {
                val referralCode = first as String
                val data = second as ProfileData?
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                val changed = (flags and 0x11) != 16
                val skipBit = flags and 1
                if (composer.shouldExecute(skipBit, changed)) {
                    // The Context is read before any node starts because the button's click action
                    // captures it further down.
                    val context = composer.consume(LocalContext) as Context
                    val fullWidth = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f)
                    // The value 16 is reused as the column padding and as the height of the
                    // spacers before the stats row and before the button.
                    val padding = 16f
                    val paddedModifier = Layouts.padding(fullWidth, padding)
                    val horizontalAlignment = Alignments.centerHorizontally
                    val columnPolicy = ColumnMeasurePolicies.create(Arrangements.top, horizontalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val columnModifier = ComposedModifiers.materialize(paddedModifier, composer)
                    val factory = UiNodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The node setters are held in locals so the column and the two nested rows
                    // below reuse the same ones.
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = UiNodeOps.setCompositionLocalMap
                    ComposeRuntime.set(composer, localMap, setLocalMap)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    ComposeRuntime.reconcileKeyHash(composer, keyHash, setKeyHash)
                    val initNode = UiNodeOps.initializeNode
                    ComposeRuntime.applyInit(composer, initNode)
                    val setModifier = UiNodeOps.setModifier
                    ComposeRuntime.set(composer, columnModifier, setModifier)

                    // Header row: gift icon and title
                    val rowArrangement = Arrangements.start
                    val verticalAlignment = Alignments.centerVertically
                    val rowBase = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f)
                    val rowPolicy = RowMeasurePolicies.create(rowArrangement, verticalAlignment, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap()
                    val rowModifier = ComposedModifiers.materialize(rowBase, composer)
                    // The row reuses the column's node factory. NodeHelpers.applyKeyHash takes the
                    // place of the separate reconcile and init calls used for the column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy)
                    ComposeRuntime.set(composer, rowLocalMap, setLocalMap)
                    NodeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, initNode)
                    ComposeRuntime.set(composer, rowModifier, setModifier)
                    val giftIcon = PainterResources.painterResource(R.drawable.ic_gift, composer, 0)
                    val accentColor = GraphicsKt.color(4294742555L)
                    // The value 20 sets the icon size and is also reused as the spacer height
                    // above the referral-code label.
                    val iconSize = 20f
                    IconComposables.icon(
                        giftIcon, null, SizeModifiers.size(modifierCompanion, iconSize), accentColor, composer,
                        Painter.`$stable` or 0xdb0, 0
                    )
                    Layouts.spacer(SizeModifiers.width(modifierCompanion, 12f), composer)
                    val titleText = StringResources.stringResource(composer, R.string.refer_friends_get_premium)
                    val fontFamily = AppFonts.fontFamily
                    val mediumWeight = FontWeight.medium
                    TextComposables.text(
                        titleText, null, Colors.textColor, TextUnits.sp(16), mediumWeight, fontFamily, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 1597824, 0, 261930
                    )
                    // Closes the header row only. The column stays open until the end(true) after
                    // the button.
                    composer.end(true)

                    Layouts.spacer(SizeModifiers.height(modifierCompanion, 8f), composer)
                    val descriptionText = StringResources.stringResource(
                        composer,
                        R.string.get_1_month_of_premium_free_for_each_friend_who_joins_using_your_code
                    )
                    val mutedColor = GraphicsKt.color(4286479998L)
                    val normalWeight = FontWeight.normal
                    val descriptionSize = TextUnits.sp(14)
                    val descriptionLineHeight = TextUnits.sp(20)
                    TextComposables.text(
                        descriptionText, null, mutedColor, descriptionSize, normalWeight, fontFamily, 0L,
                        TextAlign(5), descriptionLineHeight, 0, false, 0, 0, null, composer, 1597824, 48, 258858
                    )
                    Layouts.spacer(SizeModifiers.height(modifierCompanion, padding), composer)

                    // Stats row: friends referred and free months
                    val statsBase = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f)
                    val statsPolicy = RowMeasurePolicies.create(Arrangements.spaceEvenly, Alignments.top, composer, 6)
                    val statsKeyHash = composer.compoundKeyHash.hashCode()
                    val statsLocalMap = composer.currentCompositionLocalMap()
                    val statsModifier = ComposedModifiers.materialize(statsBase, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, statsPolicy, setMeasurePolicy)
                    ComposeRuntime.set(composer, statsLocalMap, setLocalMap)
                    NodeHelpers.applyKeyHash(statsKeyHash, composer, setKeyHash, composer, initNode)
                    ComposeRuntime.set(composer, statsModifier, setModifier)
                    // A null ProfileData, or a null count inside it, shows as 0. For example, when
                    // data is null both stat items display "0".
                    val friendsReferred = data?.friends_referred ?: 0
                    val freeMonths = data?.free_months ?: 0
                    // These two labels are fixed strings, while the other texts in this card come
                    // from string resources.
                    AccountScreensKt.statItem(friendsReferred.toString(), "Friends Referred", composer, 48)
                    AccountScreensKt.statItem(freeMonths.toString(), "Free Months", composer, 48)
                    composer.end(true)

                    Layouts.spacer(SizeModifiers.height(modifierCompanion, iconSize), composer)
                    TextComposables.text(
                        StringResources.stringResource(composer, R.string.your_referral_code), null,
                        GraphicsKt.color(4286479998L), TextUnits.sp(13), normalWeight, fontFamily, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 1597824, 0, 261930
                    )
                    Layouts.spacer(SizeModifiers.height(modifierCompanion, 4f), composer)
                    val boldWeight = FontWeight.bold
                    val codeSize = TextUnits.sp(26)
                    // The referral code is shown exactly as captured, in bold at 26 sp.
                    TextComposables.text(
                        referralCode, null, GraphicsKt.color(4294742555L), codeSize, boldWeight, fontFamily, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 261930
                    )
                    Layouts.spacer(SizeModifiers.height(modifierCompanion, padding), composer)
                    // The click action captures the Context and the referral code, so it is
                    // rebuilt when either one changes and otherwise reused from its slot.
                    val inputsChanged = composer.changedInstance(context) or composer.changed(referralCode)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === empty) {
                        onClick = ContextTextAction(context, 0, referralCode)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as ActionFunction0<*>
                    val buttonModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f)
                    val buttonShape = RoundedShapes.rounded(10)
                    val defaultPadding = ButtonDefaultsHolder.contentPadding
                    ButtonComposables.button(
                        clickAction, buttonModifier, false, buttonShape,
                        ButtonDefaultsHolder.buttonColors(GraphicsKt.color(4278350543L), 0L, 0L, composer, 14),
                        null, null, Layouts.paddingValues(0.0f, 15, 1), AccountComposables.buttonContent,
                        composer, 817889328, 356
                    )
                    // Closes the outer column that was opened before the header row, which
                    // balances the three startReusableNode calls with three end(true) calls.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Applies a resolved typeface to the character range from p2 to p3 of the captured
            // Spannable, using the style given in p1.
            6 -> {
                val spannable = first as Spannable
                val spanContext = second as TypefaceSpanContext
                val style = p1 as TextStyleSpec
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = style.fontFamily
                val weight = style.fontWeight
                // Missing style parts fall back to defaults before resolving. A null weight
                // becomes FontWeight.normal, a null font style becomes 0 and a null synthesis
                // becomes 65535.
                val resolvedWeight = weight ?: FontWeight.normal
                val fontStyle = style.fontStyle
                val styleValue = if (fontStyle != null) fontStyle.value else 0
                val synthesis = style.fontSynthesis
                val synthesisValue = if (synthesis != null) synthesis.value else 65535
                val holder = spanContext.typefaceHolder as TypefaceHolder
                val result = (holder.fontFamilyResolver as FontFamilyResolver)
                    .resolve(fontFamily, resolvedWeight, styleValue, synthesisValue)
                val typeface: Typeface
                // An ImmutableTypefaceResult gives its typeface directly. Any other result is
                // wrapped with the holder's previous typefaceState in r0_2, that wrapper replaces
                // typefaceState, and the typeface is read from its p.
                if (result !is ImmutableTypefaceResult) {
                    val previous = holder.typefaceState
                    val state = r0_2(result, previous)
                    holder.typefaceState = state
                    typeface = state.p as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                // The span covers start up to end, and 33 is passed as the span flags. Each call
                // adds one more span and leaves earlier spans on the text in place.
                spannable.setSpan(CustomTypefaceSpan(typeface, 1), start, end, 33)
                return unit
            }
            // Animates toward a size target and hands the modifier factory a provider of the
            // current animated value. The result is whatever Modifier that factory returns.
            7 -> {
                val targetProvider = first as ActionFunction0<*>
                @Suppress("UNCHECKED_CAST")
                val modifierFactory = second as Function1<Any?, Any?>
                val composer = p2 as ComposerImpl
                composer.startReplaceGroup(759876635)
                var stateValue = composer.rememberedValue()
                // The derived state is created only when the slot is EMPTY. It therefore keeps
                // reading the provider captured on the first run, even if a later call passes a
                // different one.
                if (stateValue === empty) {
                    stateValue = ComposeRuntime.derivedStateOf(targetProvider)
                    composer.updateRememberedValue(stateValue)
                }
                val targetState = stateValue as ComposeState
                var animatableValue = composer.rememberedValue()
                if (animatableValue === empty) {
                    // The Animatable starts at the target's value at creation time, so the first
                    // frame shows the target and does not animate from zero. Its threshold is
                    // wrapped in SizeValue in the same way.
                    val initial = (targetState.value as SizeValue).packedValue
                    val initialValue = SizeValue(initial)
                    val converter = AnimationDefaults.converter
                    val threshold = AnimationDefaults.threshold
                    val thresholdValue = SizeValue(threshold)
                    animatableValue = Animatable(initialValue, converter, thresholdValue, 8)
                    composer.updateRememberedValue(animatableValue)
                }
                val animatable = animatableValue as Animatable
                val animatableChanged = composer.changedInstance(animatable)
                var effect = composer.rememberedValue()
                if (animatableChanged || effect === empty) {
                    effect = SuspendBlock(targetState, animatable, null, 9)
                    composer.updateRememberedValue(effect)
                }
                // The effect is keyed on the constant unit value, so its key never changes between
                // recompositions. The block it runs is rebuilt only when the animatable instance
                // changes.
                ComposeRuntime.launchedEffect(composer, unit, effect as ActionFunction2<*, *, *>)
                val animationState = animatable.state
                val stateChanged = composer.changed(animationState)
                var provider = composer.rememberedValue()
                // The provider reads the animatable's state and is rebuilt only when that state
                // object changes. This lets the modifier factory read the live value through it
                // rather than receive a snapshot.
                if (stateChanged || provider === empty) {
                    provider = StateReader(animationState, 5)
                    composer.updateRememberedValue(provider)
                }
                val result = modifierFactory.invoke(provider as ActionFunction0<*>) as Modifier
                composer.end(false)
                return result
            }
            else -> {
                val argValues = first as Map<String, *>
                val routeBuilder = second as i_2
                val index = p1 as Int
                val argName = p2 as String
                val navType = p3 as NavType
                // A name missing from the map throws NullPointerException at !!. Every list
                // element must be a String, or the casts below fail.
                val values = argValues[argName]!! as List<*>
                // Collection types and optional arguments go into the query, the rest into the path
                val ordinal = (if (navType !is CollectionNavType &&
                    !(routeBuilder.o as KSerializer<*>).descriptor.isElementOptional(index)
                ) ArgKind.PATH else ArgKind.QUERY).ordinal
                // Ordinal 1 sends each value to e under the argument name, so an empty list adds
                // nothing. Any ordinal other than 0 or 1 throws d0_2.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw d0_2()
                    }
                    val iterator = values.iterator()
                    while (iterator.hasNext()) {
                        routeBuilder.e(argName, iterator.next() as String)
                    }
                } else {
                    // On this branch the list must hold exactly one value. For example, a list of
                    // two values for the name id throws with the message "Expected one value for
                    // argument id, found 2values instead."
                    if (values.size != 1) {
                        val message = StringBuilders.concat("Expected one value for argument ", argName, ", found ")
                            .append(values.size)
                            .append("values instead.")
                            .toString()
                        throw IllegalArgumentException(message)
                    }
                    val value = ListExtensions.single(values) as String
                    // The single value is appended after a slash. For example, q of "chat" with
                    // the value "42" becomes "chat/42", so repeated calls extend q in the order
                    // the arguments arrive.
                    routeBuilder.q = (routeBuilder.q as String) + "/" + value
                }
                return unit
            }
        }
    }
}
