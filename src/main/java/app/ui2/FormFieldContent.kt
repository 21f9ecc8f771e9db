/*
 * Supplies one of three composable slot bodies chosen by kind, all reading the same state holder.
 * Kind 0 fills a row with either r5_2.a or the "Save Card" label. Kind 1 and every other kind draw
 * a hint text when the state's string is empty and then call the given innerTextField. The two
 * text kinds differ only in hint text, colour, size and font. state.value is cast to SaveCardState
 * for kind 0 and to String otherwise, so the holder's type must match the chosen kind or the cast
 * throws.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope

import app.state.SaveCardState
import app.state.SavedCard
import app.theme.ComposeAppFonts

import app.flow.f8_2
import app.flow.r5_2

import kotlin.jvm.functions.Function3

class FormFieldContent(
    val state: i1.e1_2<*>,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as i1.p_2
                val flags = p3 as Int
                // Worked flags: 16 and 0x11 is 16, so changed is false; 17 and 0x11 is 17, and 0
                // gives 0, so both make changed true.
                val changed = (flags and 0x11) != 16
                val skipFlag = flags and 1
                val composerImpl = composer as i1.u_2
                if (composerImpl.S(skipFlag, changed)) {
                    // A progress indicator replaces the label while the card is being saved
                    if ((state.value as SaveCardState) is SavedCard) {
                        composerImpl.b0(1460112421)
                        val tint = d2.u_2.f
                        r5_2.a(g0.u1_2.m(w1.n_2.b, 24f), tint, 0.0f, 0L, 0, 0.0f, composerImpl, 54, 60)
                        composerImpl.p(false)
                    } else {
                        composerImpl.b0(1460243954)
                        val fontFamily = ComposeAppFonts
                        f8_2.b(
                            "Save Card", null, d2.u_2.f, 0L, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null,
                            composerImpl, 12583302, 0, 262010
                        )
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            1 -> {
                val innerTextField = p1 as Function2<i1.p_2, Int, Unit>
                val composer = p2 as i1.p_2
                var flags = p3 as Int
                // When bits 6 are clear, they are set from h(innerTextField): 4 if true, else 2.
                // For example, flags 0 becomes 4, and 4 and 0x13 is 0, not 18, so changed is true.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as i1.u_2).h(innerTextField)) 4 else 2)
                }
                val changed = (flags and 0x13) != 18
                val skipFlag = flags and 1
                val composerImpl = composer as i1.u_2
                if (composerImpl.S(skipFlag, changed)) {
                    // Placeholder shown while the field is empty
                    if ((state.value as String).length == 0) {
                        composerImpl.b0(778550051)
                        f8_2.b(
                            "Type something...", null, d2.c0_2.d(4288256409L), l5.g_2.x(16), null, null, 0L,
                            null, 0L, 0, false, 0, 0,
                            h3.n0_2(0L, 0L, null, null, 0L, 0, 0L, h3.x_2(false), 16252927), composerImpl, 24966,
                            0, 131050
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.b0(779008448)
                        composerImpl.p(false)
                    }

                    // innerTextField runs after the hint branch in both cases, so the field is
                    // emitted whether or not the hint is. Only bits 0xe of flags are passed on, so
                    // 7 becomes 6.
                    innerTextField.invoke(composerImpl, flags and 0xe)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            else -> {
                val innerTextField = p1 as Function2<i1.p_2, Int, Unit>
                val composer = p2 as i1.p_2
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as i1.u_2).h(innerTextField)) 4 else 2)
                }
                val changed = (flags and 0x13) != 18
                val skipFlag = flags and 1
                val composerImpl = composer as i1.u_2
                if (composerImpl.S(skipFlag, changed)) {
                    // Placeholder shown while the field is empty
                    if ((state.value as String).length == 0) {
                        // Unlike kind 1, this hint sets a font family and weight and uses size 14
                        // rather than 16.
                        composerImpl.b0(-1101659479)
                        val hintColor = d2.c0_2.d(4285690743L)
                        val fontFamily = ComposeAppFonts
                        val fontWeight = l3.s_2.z
                        f8_2.b(
                            "Enter your referral code", null, hintColor, l5.g_2.x(14), fontWeight, fontFamily, 0L,
                            null, 0L, 0, false, 0, 0,
                            h3.n0_2(0L, 0L, null, null, 0L, 0, 0L, h3.x_2(false), 16252927), composerImpl,
                            1597830, 0, 130858
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.b0(-1101014679)
                        composerImpl.p(false)
                    }
                    // As in kind 1, the field is emitted after the hint check with flags and 0xe.
                    innerTextField.invoke(composerImpl, flags and 0xe)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
        }
    }
}
