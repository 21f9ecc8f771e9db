/*
 * Packs many unrelated two-argument behaviours into one Function2, chosen by the integer type
 * fixed at construction. The behaviours are savers that flatten style, scroll, grid, text-field
 * and registry state for a TextStyleSaverScope, and fold steps over coroutine context elements.
 * Others are a grid span callback, a key function for chat items, and composable bodies that take
 * a Composer and an Int of change flags. Each branch casts both arguments to the types it expects,
 * so callers must pass arguments that match the type the instance was built with, or a
 * ClassCastException is thrown. Branch 25 keeps a built icon in Repository.moreVertIcon, which is
 * shared across calls.
 */
package ui.text.style

import androidx.compose.ui.Modifier

import app.actions.Orientation

import com.briroza.share.app.R
import com.briroza.share.app.modelClass.responseModel.UserChatData

import ui.graphics.ColorTheme
import ui.graphics.ColorUtils
import ui.graphics.SolidColorBrush

import coroutines.ThreadLocalElement

import material.IconComposables
import material.TextComposables

import foundation.layout.LayoutComposables
import foundation.layout.PaddingModifiers
import foundation.layout.SizeModifiers

import runtime.saveable.StateRegistry

import foundation.scroll.OrientedScrollState

import collections.Repository
import coroutines.context.ContextElement
import coroutines.internal.ThreadState
import foundation.Foundation
import foundation.lazy.Offset
import foundation.lazy.grid.GridSpan
import foundation.lazy.grid.GridSpanScope
import foundation.lazy.grid.GridState
import foundation.shape.PercentCornerSize
import foundation.shape.RoundedShape
import res.painter.PainterResources
import res.strings.StringResources
import runtime.Composer
import runtime.ComposerFlags
import runtime.ComposerImpl
import runtime.saver.TextStyleSaverScope
import ui.graphics.painter.Painter
import ui.graphics.path.PathBuilder
import ui.graphics.vector.VectorImageBuilder
import ui.metrics.Units
import ui.screens.ScreenComposables
import ui.text.font.FontStyle
import ui.text.input.TextFieldValue
import ui.text.paragraph.LineBreak
import ui.text.paragraph.Linearity
import ui.text.paragraph.TextMotion
import ui.theme.AppFonts

/**
 * Two-argument function whose behaviour is selected by [type]: state savers and restorers,
 * coroutine context folds and composable content.
 */
class SaverDispatcher(val type: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded; only type picks the behaviour.
     */
    constructor(ignored: Int, type: Int) : this(type)

    override fun invoke(value1: Any?, value2: Any?): Any? {
        return when (type) {
            0 -> {
                val scope = value1 as TextStyleSaverScope
                val style = value2 as ParagraphStyle
                // Saves the nine ParagraphStyle properties in constructor order: align, direction,
                // line height, indent, platform style, line-height style, line break, hyphens,
                // motion. Each goes through its own saver. The list positions are the stored
                // format, so reordering entries changes what is saved.
                Repository.listFrom(
                    arrayOf(
                        Savers.save(style.textAlign, Savers.TextAlignSaver, scope),
                        Savers.save(style.textDirection, Savers.TextDirectionSaver, scope),
                        Savers.save(style.lineHeight, Savers.TextUnitSaver, scope),
                        Savers.save(style.textIndent, Savers.TextIndentSaver, scope),
                        Savers.save(style.platformStyle, ExtraSavers.PlatformParagraphStyleSaver, scope),
                        Savers.save(style.lineHeightStyle, Savers.LineHeightStyleSaver, scope),
                        Savers.save(style.lineBreak, ExtraSavers.LineBreakSaver, scope),
                        Savers.save(style.hyphens, Savers.HyphensSaver, scope),
                        Savers.save(style.textMotion, ExtraSavers.TextMotionSaver, scope)
                    )
                )
            }
            // Saves a UrlAnnotation as its url string alone; the scope is cast but not used.
            1 -> {
                value1 as TextStyleSaverScope
                (value2 as UrlAnnotation).url
            }
            2 -> {
                val scope = value1 as TextStyleSaverScope
                val style = value2 as ChatRepository
                val colorSaver = Savers.ColorThemeSaver
                val unitSaver = Savers.TextUnitSaver
                // Builds a 14-entry list. Index 5 is the literal -1 and index 6 is
                // fontFeatureSettings stored as is, without a saver. The same colour saver serves
                // both the foreground colour at index 0 and the background at index 11.
                Repository.listFrom(
                    arrayOf(
                        Savers.save(style.foreground.color, colorSaver, scope),
                        Savers.save(style.fontSize, unitSaver, scope),
                        Savers.save(style.fontStyle, Savers.FontStyleSaver, scope),
                        Savers.save(style.fontVariant, Savers.FontVariantSaver, scope),
                        Savers.save(style.fontSynthesis, Savers.FontSynthesisSaver, scope),
                        -1,
                        style.fontFeatureSettings,
                        Savers.save(style.letterSpacing, unitSaver, scope),
                        Savers.save(style.baselineShift, Savers.BaselineShiftSaver, scope),
                        Savers.save(style.geometricTransform, Savers.GeometricTransformSaver, scope),
                        Savers.save(style.mode, Savers.ModeBaseSaver, scope),
                        Savers.save(style.background, colorSaver, scope),
                        Savers.save(style.decoration, Savers.DecorationSaver, scope),
                        Savers.save(style.shadow, Savers.ShadowSaver, scope)
                    )
                )
            }
            3 -> {
                val scope = value1 as TextStyleSaverScope
                val event = value2 as TextEditEvent
                val styleSaver = Savers.ChatRepositorySaver
                // Saves the four styles of a TextEditEvent through one shared saver, always in the
                // order default, focused, hovered, pressed.
                Repository.listFrom(
                    arrayOf(
                        Savers.save(event.style, styleSaver, scope),
                        Savers.save(event.focusedStyle, styleSaver, scope),
                        Savers.save(event.hoveredStyle, styleSaver, scope),
                        Savers.save(event.pressedStyle, styleSaver, scope)
                    )
                )
            }
            4 -> {
                val scope = value1 as TextStyleSaverScope
                val style = value2 as PlatformParagraphStyle
                // Saves a PlatformParagraphStyle as a two-entry list: the raw emitBackStyles
                // value, then the saved uiState.
                Repository.listFrom(
                    arrayOf(
                        style.emitBackStyles,
                        Savers.save(style.uiState, ExtraSavers.ChatUiStateSaver, scope)
                    )
                )
            }
            // Cases 5, 6 and 8 reduce a wrapper to its value field and ignore the scope.
            5 -> {
                value1 as TextStyleSaverScope
                (value2 as ChatUiState).value
            }
            6 -> {
                value1 as TextStyleSaverScope
                (value2 as LineBreak).value
            }
            7 -> {
                val scope = value1 as TextStyleSaverScope
                val motion = value2 as TextMotion
                // Saves a TextMotion as its saved linearity followed by the raw
                // subpixelPositioning value.
                Repository.listFrom(
                    arrayOf(
                        Savers.save(motion.linearity, ExtraSavers.LinearitySaver, scope),
                        motion.subpixelPositioning
                    )
                )
            }
            8 -> {
                value1 as TextStyleSaverScope
                (value2 as Linearity).value
            }
            9 -> {
                // Fold step that adds 1 for every element, whatever its kind. Folding three
                // elements from 0 gives 3.
                val count = value1 as Int
                value2 as ContextElement
                count + 1
            }
            10 -> {
                value1 as TextStyleSaverScope
                // Cases 10 and 15 save a scroll position as two ints, the item index and then the
                // offset within it, both read from their state holders.
                val state = value2 as Offset
                Repository.listOfItems(
                    state.scrollPosition.index.intValue,
                    state.scrollPosition.scrollOffset.intValue
                )
            }
            11 -> {
                // Counts the thread-local elements of a context; zero means "return the element".
                val element = value2 as ContextElement
                if (element is ThreadLocalElement) {
                    // A non-Int accumulator means one thread-local element is already held, so it
                    // counts as 1. Folding from 0 gives these results: one thread-local element
                    // yields that element itself, two yield 2, three yield 3. Other elements leave
                    // the accumulator unchanged.
                    val count = (value1 as? Int) ?: 1
                    if (count == 0) element else count + 1
                } else {
                    value1
                }
            }
            12 -> {
                val found = value1 as ThreadLocalElement?
                val element = value2 as ContextElement
                // Keeps the first thread-local element met and ignores later ones. Starting from
                // null, the result stays null if none is found.
                found ?: (element as? ThreadLocalElement)
            }
            13 -> {
                val state = value1 as ThreadState
                value2 as ContextElement
                // Fold step that returns the state unchanged; the element is only cast.
                state
            }
            14 -> {
                value1 as GridSpanScope
                value2 as Int
                // Every grid item spans one cell, whatever its index.
                GridSpan(1)
            }
            15 -> {
                value1 as TextStyleSaverScope
                val state = value2 as GridState
                Repository.listOfItems(
                    state.scrollPosition.index.intValue,
                    state.scrollPosition.scrollOffset.intValue
                )
            }
            16 -> {
                value1 as TextStyleSaverScope
                val map = (value2 as StateRegistry).saveAll()
                // Returns null instead of an empty map, so a registry with nothing to save yields
                // no value.
                map.ifEmpty { null }
            }
            17 -> {
                val scope = value1 as TextStyleSaverScope
                val fieldValue = value2 as TextFieldValue
                // Saves a TextFieldValue as its saved text followed by its saved selection range.
                Repository.listFrom(
                    arrayOf(
                        Savers.save(fieldValue.text, Savers.TextSaver, scope),
                        Savers.save(fieldValue.selection, Savers.TextRangeSaver, scope)
                    )
                )
            }
            18 -> {
                value1 as TextStyleSaverScope
                val state = value2 as OrientedScrollState
                // Stores the offset and a Boolean that is true only when the orientation is the
                // Vertical instance. The check compares by identity (===).
                Repository.listOfItems(
                    state.offset.intValue,
                    state.orientation.value === Orientation.Vertical
                )
            }
            19 -> {
                val composer = value1 as Composer
                value2 as Int
                // Cases 19 and 20 ignore the incoming Int and pass the constant 1, run through
                // updateChangedFlags, to the screen content.
                ScreenComposables.content(composer, ComposerFlags.updateChangedFlags(1))
                Unit
            }
            20 -> {
                val composer = value1 as Composer
                value2 as Int
                ScreenComposables.section(composer, ComposerFlags.updateChangedFlags(1))
                Unit
            }
            21 -> {
                value1 as Int
                val item = value2 as UserChatData
                // Uses chat_id as the item key. Items with a null id all get key 0, so such items
                // share one key.
                item.chat_id ?: 0
            }
            22 -> {
                val changed = value2 as Int
                val composer = (value1 as Composer) as ComposerImpl
                // Branches 22 to 28 and the else branch share this guard. shouldExecute receives
                // bit 0 of changed and whether the low two bits differ from 2. For changed = 2
                // that second argument is false; for 0, 1 or 3 it is true.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.painterIcon(
                        PainterResources.painterResource(R.drawable.ic_back, composer, 0),
                        "Back", null, ColorTheme.Default, composer, Painter.`$stable` or 0xc30, 4
                    )
                } else {
                    // When the body is not run, the composer is told to skip to the end of the
                    // current group instead.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val changed = value2 as Int
                val composer = (value1 as Composer) as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Foundation.image(
                        PainterResources.painterResource(R.drawable.ic_back, composer, 0),
                        "Back", null, null, null, 0.0f, null, composer, Painter.`$stable` or 0x30, 124
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val changed = value2 as Int
                val composer = (value1 as Composer) as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Padding is applied first, then a width of 60 and a height of 4 are set on
                    // the padded modifier.
                    val modifier = SizeModifiers.height(
                        SizeModifiers.width(PaddingModifiers.padding(Modifier, 0.0f, 20f, 0.0f, 15f, 5), 60f),
                        4f
                    )
                    val color = ColorUtils.fromLong(4285361517L)
                    // One 50 percent corner size is shared by all four corners of the rounded
                    // background shape.
                    val corner = PercentCornerSize(50)
                    LayoutComposables.box(
                        Foundation.background(modifier, color, RoundedShape(corner, corner, corner, corner)),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val changed = value2 as Int
                val composer = (value1 as Composer) as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The "more" icon is built once and cached.
                    var icon = Repository.moreVertIcon
                    // The builder runs only while the cache is null; later compositions reuse the
                    // stored image. The path draws three circles of radius 2 centred at (12,6),
                    // (12,12) and (12,18). Each circle starts at its lowest point and is closed by
                    // four quarter curves.
                    if (icon == null) {
                        val builder = VectorImageBuilder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidColorBrush(ColorTheme.Default)
                        val path = PathBuilder(22)
                        path.moveTo(12.0f, 8.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                        path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                        path.close()
                        path.moveTo(12.0f, 10.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                        path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        path.moveTo(12.0f, 16.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                        path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        VectorImageBuilder.addPath(builder, path.nodes as ArrayList<*>, fill)
                        icon = builder.build()
                        Repository.moreVertIcon = icon
                    }
                    // The same cached image is drawn whether it was just built or reused.
                    IconComposables.vectorIcon(icon, "More Options", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val changed = value2 as Int
                val composer = (value1 as Composer) as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The font family and style are passed positionally with a fixed 14 sp size
                    // and a literal message string.
                    val fontFamily = AppFonts.fontFamily
                    val fontStyle = FontStyle.Normal
                    val fontSize = Units.sp(14)
                    TextComposables.text(
                        "Please enable location services (GPS) to find nearby users.", null,
                        ColorUtils.fromLong(4285756275L), fontSize, fontStyle, fontFamily, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1597830, 0, 261930
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val changed = value2 as Int
                val composer = (value1 as Composer) as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Foundation.image(
                        PainterResources.painterResource(R.drawable.ic_notification, composer, 0),
                        "Notifications", null, null, null, 0.0f, null, composer, Painter.`$stable` or 0x30, 124
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val changed = value2 as Int
                val composer = (value1 as Composer) as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The placeholder text is looked up through the composer on every run of the
                    // body, then drawn at 16 sp.
                    val message = StringResources.stringResource(composer, R.string.write_your_message)
                    val color = ColorUtils.fromLong(4285690743L)
                    val fontFamily = AppFonts.fontFamily
                    val fontStyle = FontStyle.Normal
                    TextComposables.text(
                        message, null, color, Units.sp(16), fontStyle, fontFamily, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1597824, 0, 261930
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Every type outside 0 to 28, including negative values, lands here and renders
                // the bold 18 sp heading. Colour argument 0L is passed.
                val changed = value2 as Int
                val composer = (value1 as Composer) as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fontFamily = AppFonts.fontFamily
                    val fontStyle = FontStyle.Bold
                    TextComposables.text(
                        "Location Permission Required", null, 0L, Units.sp(18), fontStyle, fontFamily, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 1597446, 0, 261934
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
