/*
 * Maps an integer kind, fixed at construction, to one of many small single-argument bodies, so one
 * class can serve as many different callbacks. Each call casts the argument to the type its branch
 * expects and returns Unit, a Boolean, a computed value or null; an argument of the wrong type
 * makes the cast throw. Branches 3 and 25 read composition locals through ComposeRuntime.read. The
 * final branch catches every kind above 28 and every negative kind.
 */
package app.callbacks

import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.actions.NonTvPlatformMarker
import app.actions.TvPlatformMarker
import app.coroutine.UnitValue
import ui.text.style.ClipHolder
import app.layout.NodeHolder
import app.node.RemoveCallback
import app.platform.CompositionLocals
import app.properties.PropertyKeys
import app.properties.PropertyReceiver
import app.properties.PropertySetters
import app.properties.PropertyValue
import app.runtime.ComposeRef
import app.runtime.ComposeRuntime
import app.spans.SpanBuilder
import app.text.TextItem
import app.ui.PanelValue
import app.ui.ProgressDefaults
import app.ui.ProgressState
import app.ui.ToggleState
import app.units.ScreenDensity
import ui.pointer.ValueHolder

// Single-argument callbacks; [kind] selects the body.
class ArgDispatchFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (p1 as RemoveCallback).remove()
                UnitValue.INSTANCE
            }
            1 -> {
                // Only the nullable cast runs, so null or a NodeHolder returns Unit and any other
                // type throws.
                p1 as NodeHolder?
                UnitValue.INSTANCE
            }
            2 -> {
                // The non-null cast throws for null or for a non-Long, and the value itself is
                // never read.
                p1 as Long
                UnitValue.INSTANCE
            }
            3 -> {
                val scope = p1 as ComposeRef
                val context = ComposeRuntime.read(scope, AndroidCompositionLocals_androidKt.b) as Context
                val density = ComposeRuntime.read(scope, CompositionLocals.density) as ScreenDensity
                // The config is nullable; when it is absent the branch yields null, otherwise a
                // PlatformEffect built from the context, the density and the config's primary and
                // secondary values.
                val config = ComposeRuntime.read(scope, EffectLocals.config) as EffectConfig?
                if (config == null) null else PlatformEffect(context, density, config.primary, config.secondary)
            }
            4 -> {
                val receiver = p1 as PropertyReceiver
                receiver.set(PropertyKeys.standardKey, PropertyValue.standard)
                UnitValue.INSTANCE
            }
            // Wraps the Int argument, so 3 becomes IndexValue(3).
            5 -> IndexValue(p1 as Int)
            6 -> {
                PropertySetters.setIndex(p1 as PropertyReceiver, 0)
                UnitValue.INSTANCE
            }
            7 -> {
                p1 as PanelValue?
                true
            }
            8 -> {
                p1 as ToggleState?
                true
            }
            9 -> {
                val builder = p1 as SpanBuilder
                // The length is set before the adds; the styled entry goes at 0 and the second
                // entry at 666, which is half of 1332.
                builder.length = 1332
                builder.add(0, 0.0f).style = ProgressDefaults.style
                builder.add(666, 290.0f)
                UnitValue.INSTANCE
            }
            10 -> {
                val builder = p1 as SpanBuilder
                builder.length = 1332
                builder.add(666, 0.0f).style = ProgressDefaults.style
                // builder.length reads back the 1332 set just above, so this branch uses positions
                // 666 and 1332 where kind 9 uses 0 and 666.
                builder.add(builder.length, 290.0f)
                UnitValue.INSTANCE
            }
            11 -> {
                p1 as ProgressState
                true
            }
            12 -> {
                PropertySetters.mark(p1 as PropertyReceiver)
                UnitValue.INSTANCE
            }
            13 -> {
                p1 as ClipHolder?
                UnitValue.INSTANCE
            }
            // Returns the argument itself once it is cast, so anything that is not a TextItem
            // throws.
            14 -> p1 as TextItem
            15 -> (p1 as Char) == '-'
            // Same test as kind 15.
            16 -> (p1 as Char) == '-'
            17 -> {
                val c = p1 as Char
                // Matches T in either case, so 'T' and 't' give true and any other char gives
                // false.
                c == 'T' || c == 't'
            }
            18 -> (p1 as Char) == ':'
            // Same test as kind 18.
            19 -> (p1 as Char) == ':'
            20 -> {
                // ':' directly follows '9' in ASCII, so this is the digit range: '7' gives true,
                // while ':' and '/' give false.
                val c = p1 as Char
                '0' <= c && c < ':'
            }
            // Halves the value, so 3.0f gives 1.5f and NaN stays NaN.
            21 -> (p1 as Float) / 2.0f
            22 -> {
                p1 as ValueHolder?
                true
            }
            23 -> {
                // Any Int maps to NaN.
                p1 as Int
                Float.NaN
            }
            // There is no cast here, so any argument, null included, returns true.
            24 -> true
            25 -> {
                // Picks one of the two platform markers using the Context read from the
                // composition.
                val scope = p1 as ComposeRef
                // Leanback is the TV system feature
                if (!(ComposeRuntime.read(scope, AndroidCompositionLocals_androidKt.b) as Context).packageManager.hasSystemFeature("android.software.leanback")) {
                    NonTvPlatformMarker.value
                } else {
                    TvPlatformMarker.value
                }
            }
            26 -> {
                p1 as ValueHolder?
                true
            }
            27 -> {
                // False only for a non-null holder whose value is 2; null or any other value gives
                // true.
                val holder = p1 as ValueHolder?
                !(holder != null && holder.value == 2)
            }
            28 -> {
                p1 as Float
                UnitValue.INSTANCE
            }
            else -> {
                // Masks uiMode with 0x30 and compares the result to 32 (0x20): uiMode 0x21 gives
                // true and 0x11 gives false. Every kind not matched above lands here, so the
                // argument must be Resources.
                val resources = p1 as Resources
                // Night mode bits of the UI mode
                (resources.configuration.uiMode and 0x30) == 32
            }
        }
    }
}
