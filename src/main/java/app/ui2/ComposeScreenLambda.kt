/*
 * Implements one lambda type over rc.d_2 whose invoke picks a body by the kind fixed at
 * construction, so a single class serves many call sites. Kinds 0 to 17 and the fallback body cast
 * the first argument to i1.u_2 and the second to Int. They then either call a library function
 * with literal text, string resources or drawables plus fixed flag integers, or call V. Kinds 18
 * to 26 forward to a named section function with a fresh i1.v_2.I(1) value. Kinds 27 and 28 treat
 * their arguments as a yc.c_2 class and a List and return what l4.m_2 builds from them.
 */
package app.ui2

import app.theme.AppColors
import app.theme.AppFonts
import com.briroza.share.app.R
import app.flow.c3_2
import app.flow.f8_2

// Each kind is one composable lambda; content runs only when the composer asks for it, else the group is skipped.
class ComposeScreenLambda (
    val kind: Int,
) : rc.d_2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, so a two-int call reaches the same dispatch as one built
     * from kind alone.
     */
    constructor(unused: Int, kind: Int) : this(kind)

    private fun transform0(composerArg: Any?, changedArg: Any?): Any? {
        // A second argument that is not an Int, or a first that is not an i1.u_2, throws
        // ClassCastException before anything else runs; the same holds in every body that starts
        // with these casts.
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        // S receives two values derived from changed: its low bit, and whether its two low bits
        // differ from 2. For example, changed = 3 passes 1 and true, changed = 2 passes 0 and
        // false, and changed = 0 passes 0 and true.
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            // The text is a string literal, unlike kinds 6, 8 and 17, which read theirs through
            // pf.b_2.i0 with a string id; size 14 and weight l3.s_2.z pair with the shared
            // AppFonts family.
            f8_2.b(
                "This app needs location permission to find nearby users. Please enable location permission in settings.",
                null, d2.c0_2.d(4285756275L), l5.g_2.x(14), l3.s_2.z, AppFonts.fontFamily,
                0L, null, 0L, 0, false, 0, 0, null,
                composer, 1597830, 0, 261930,
            )
        } else {
            // When S returns false this is the only call, so no painter, text lookup or modifier
            // is built on that path.
            composer.V()
        }
        return Unit
    }

    private fun transform1(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            // This is the only f8_2.b call here with 0L as its third argument, where kinds 0, 6,
            // 8, 11 and 17 pass a color value.
            f8_2.b(
                "Enable Location Services", null, 0L, l5.g_2.x(18), l3.s_2.B, AppFonts.fontFamily,
                0L, null, 0L, 0, false, 0, 0, null,
                composer, 1597446, 0, 261934,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform2(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            // Kinds 2 and 5 make the same c3_2.a call and differ only in drawable and description;
            // kinds 4, 9 and 14 add a size modifier and with it pass 0x1b0 instead of 0x30 and 8
            // instead of 12.
            c3_2.a(
                a.a_2.L(R.drawable.ic_cross, composer, 0), "Close", null, 0L,
                composer, i2.c_2.`$stable` or 0x30, 12,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform3(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            // Kinds 3, 10 and 12 make this same a0.v_2.c call with nulls and 0.0f after the
            // description; 3 and 10 match exactly, while 12 uses ic_back_arrow.
            a0.v_2.c(
                a.a_2.L(R.drawable.ic_back, composer, 0), "Back", null, null, null, 0.0f, null,
                composer, i2.c_2.`$stable` or 0x30, 124,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform4(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val painter = a.a_2.L(R.drawable.ic_back_arrow, composer, 0)
            // The same 35f goes in as both values to g0.u1_2.n, whereas kinds 9 and 14 give a
            // single 30f to g0.u1_2.m.
            val size = 35f
            c3_2.a(
                painter, "Back", g0.u1_2.n(w1.n_2.b, size, size), 0L,
                composer, i2.c_2.`$stable` or 0x1b0, 8,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform5(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            c3_2.a(
                a.a_2.L(R.drawable.ic_back_arrow, composer, 0), "Back", null, 0L,
                composer, i2.c_2.`$stable` or 0x30, 12,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform6(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            // Kinds 6 and 8 differ only in the string id read here; color, size 16, weight and
            // flag integers all match.
            val text = pf.b_2.i0(composer, R.string.enter_your_email)
            val color = d2.c0_2.d(4285690743L)
            f8_2.b(
                text, null, color, l5.g_2.x(16), l3.s_2.z, AppFonts.fontFamily,
                0L, null, 0L, 0, false, 0, 0, null,
                composer, 14180736, 0, 261930,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform7(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val painter = a.a_2.L(R.drawable.ic_email, composer, 0)
            val description = pf.b_2.i0(composer, R.string.email)
            val modifier = g0.u1_2.m(w1.n_2.b, 22f)
            val color = d2.c0_2.d(4278198596L)
            // The color is wrapped by d2.m_2 with 5 before it reaches a0.v_2.c, and the call
            // passes 0x180180 and 56 where the plain back-icon kinds pass 0x30 and 124.
            a0.v_2.c(
                painter, description, modifier, null, null, 0.0f, d2.m_2(color, 5),
                composer, i2.c_2.`$stable` or 0x180180, 56,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform8(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val text = pf.b_2.i0(composer, R.string.write_your_message)
            val color = d2.c0_2.d(4285690743L)
            f8_2.b(
                text, null, color, l5.g_2.x(16), l3.s_2.z, AppFonts.fontFamily,
                0L, null, 0L, 0, false, 0, 0, null,
                composer, 14180736, 0, 261930,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform9(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            c3_2.a(
                a.a_2.L(R.drawable.ic_back_arrow, composer, 0), "Back", g0.u1_2.m(w1.n_2.b, 30f), 0L,
                composer, i2.c_2.`$stable` or 0x1b0, 8,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform10(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            a0.v_2.c(
                a.a_2.L(R.drawable.ic_back, composer, 0), "Back", null, null, null, 0.0f, null,
                composer, i2.c_2.`$stable` or 0x30, 124,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform11(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val color = d2.c0_2.d(4281021251L)
            // Kinds 11 and 17 are the only text calls with a modifier, built by g0.c_2.w with 15f
            // and 4f, and both end with 261928 rather than 261930 or 261934.
            f8_2.b(
                "ACTIVATED", g0.c_2.w(w1.n_2.b, 15f, 4f), color, l5.g_2.x(10), l3.s_2.A, AppFonts.fontFamily,
                0L, null, 0L, 0, false, 0, 0, null,
                composer, 1597878, 0, 261928,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform12(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            a0.v_2.c(
                a.a_2.L(R.drawable.ic_back_arrow, composer, 0), "Back", null, null, null, 0.0f, null,
                composer, i2.c_2.`$stable` or 0x30, 124,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform13(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            // Uses the same flag and last argument as kind 16, 0x1b0 and 120, which go with a
            // modifier in the third slot.
            a0.v_2.c(
                a.a_2.L(R.drawable.ic_copy, composer, 0), "Copy Code", g0.u1_2.m(w1.n_2.b, 20f),
                null, null, 0.0f, null,
                composer, i2.c_2.`$stable` or 0x1b0, 120,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform14(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            c3_2.a(
                a.a_2.L(R.drawable.ic_back_arrow, composer, 0), "Back", g0.u1_2.m(w1.n_2.b, 30f), 0L,
                composer, i2.c_2.`$stable` or 0x1b0, 8,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform15(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            // The only c3_2.a call with a color, AppColors.iconTint, and a description read
            // through pf.b_2.i0; it passes 0xc00 and 4 where the others use 0x30 or 0x1b0.
            c3_2.a(
                a.a_2.L(R.drawable.ic_back, composer, 0), pf.b_2.i0(composer, R.string.back), null,
                AppColors.iconTint,
                composer, i2.c_2.`$stable` or 0xc00, 4,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform16(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            // Passes null as the description, the only call here to do so, and takes its modifier
            // from g0.c_2.v rather than g0.u1_2.m.
            a0.v_2.c(
                a.a_2.L(R.drawable.ic_location, composer, 0), null, g0.c_2.v(w1.n_2.b, 16f),
                null, null, 0.0f, null,
                composer, i2.c_2.`$stable` or 0x1b0, 120,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform17(composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val text = pf.b_2.i0(composer, R.string._18_only)
            // The color is the shared d2.u_2.f value instead of one built from a long through
            // d2.c0_2.d.
            val color = d2.u_2.f
            f8_2.b(
                text, g0.c_2.w(w1.n_2.b, 15f, 4f), color, l5.g_2.x(14), l3.s_2.B, AppFonts.fontFamily,
                0L, null, 0L, 0, false, 0, 0, null,
                composer, 1597872, 0, 261928,
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun transform18(composerArg: Any?, changedArg: Any?): Any? {
        // Kinds 18 to 26 have no S check: they cast the first argument to i1.p_2 rather than
        // i1.u_2, ignore the second, and always pass i1.v_2.I(1) to the section function.
        HeaderSection(composerArg as i1.p_2, i1.v_2.I(1))
        return Unit
    }

    private fun transform19(composerArg: Any?, changedArg: Any?): Any? {
        TitleSection(composerArg as i1.p_2, i1.v_2.I(1))
        return Unit
    }

    private fun transform20(composerArg: Any?, changedArg: Any?): Any? {
        BannerSection(composerArg as i1.p_2, i1.v_2.I(1))
        return Unit
    }

    private fun transform21(composerArg: Any?, changedArg: Any?): Any? {
        InfoSection(composerArg as i1.p_2, i1.v_2.I(1))
        return Unit
    }

    private fun transform22(composerArg: Any?, changedArg: Any?): Any? {
        ActionSection(composerArg as i1.p_2, i1.v_2.I(1))
        return Unit
    }

    private fun transform23(composerArg: Any?, changedArg: Any?): Any? {
        ListSection(composerArg as i1.p_2, i1.v_2.I(1))
        return Unit
    }

    private fun transform24(composerArg: Any?, changedArg: Any?): Any? {
        DetailSection(composerArg as i1.p_2, i1.v_2.I(1))
        return Unit
    }

    private fun transform25(composerArg: Any?, changedArg: Any?): Any? {
        FooterSection(composerArg as i1.p_2, i1.v_2.I(1))
        return Unit
    }

    private fun transform26(composerArg: Any?, changedArg: Any?): Any? {
        BottomSection(composerArg as i1.p_2, i1.v_2.I(1))
        return Unit
    }

    private fun transform27(clazzArg: Any?, typesArg: Any?): Any? {
        // Here the arguments are not a composer pair; the first must be a yc.c_2 and the second a
        // List, or the casts throw.
        val clazz = clazzArg as yc.c_2<*>
        val types = typesArg as List<*>
        val module = vd.a_2.a
        // The !! turns a null from l4.m_2.Q into a NullPointerException instead of passing it on.
        val serializers = l4.m_2.Q(module, types, true)!!
        // Kind 28 repeats these steps but reads od.i_2 at index 1 instead of 0 and maps the result
        // through l4.m_2.z.
        return l4.m_2.F(clazz, serializers, od.i_2(types, 0))
    }

    private fun transform28(clazzArg: Any?, typesArg: Any?): Any? {
        val clazz = clazzArg as yc.c_2<*>
        val types = typesArg as List<*>
        val module = vd.a_2.a
        val serializers = l4.m_2.Q(module, types, true)!!
        val serializer = l4.m_2.F(clazz, serializers, od.i_2(types, 1))
        // A null from l4.m_2.F is returned as null without reaching l4.m_2.z.
        return if (serializer != null) l4.m_2.z(serializer) else null
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // Kinds are checked in order from 0 to 28; any other value, such as 29 or -1, falls
        // through to the body below and is treated as a composer and changed pair.
        if (kind == 0) return transform0(first, second);
        if (kind == 1) return transform1(first, second);
        if (kind == 2) return transform2(first, second);
        if (kind == 3) return transform3(first, second);
        if (kind == 4) return transform4(first, second);
        if (kind == 5) return transform5(first, second);
        if (kind == 6) return transform6(first, second);
        if (kind == 7) return transform7(first, second);
        if (kind == 8) return transform8(first, second);
        if (kind == 9) return transform9(first, second);
        if (kind == 10) return transform10(first, second);
        if (kind == 11) return transform11(first, second);
        if (kind == 12) return transform12(first, second);
        if (kind == 13) return transform13(first, second);
        if (kind == 14) return transform14(first, second);
        if (kind == 15) return transform15(first, second);
        if (kind == 16) return transform16(first, second);
        if (kind == 17) return transform17(first, second);
        if (kind == 18) return transform18(first, second);
        if (kind == 19) return transform19(first, second);
        if (kind == 20) return transform20(first, second);
        if (kind == 21) return transform21(first, second);
        if (kind == 22) return transform22(first, second);
        if (kind == 23) return transform23(first, second);
        if (kind == 24) return transform24(first, second);
        if (kind == 25) return transform25(first, second);
        if (kind == 26) return transform26(first, second);
        if (kind == 27) return transform27(first, second);
        if (kind == 28) return transform28(first, second);

        val changed = second as Int
        val composer = first as i1.u_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            // The chain starts at w1.n_2.b and goes through g0.c_2.z with 10f, 15f and 5, then
            // g0.u1_2.q with 60f, then g0.u1_2.e with 4f; reordering the calls changes what each
            // one wraps.
            val modifier = g0.u1_2.e(
                g0.u1_2.q(g0.c_2.z(w1.n_2.b, 0.0f, 10f, 0.0f, 15f, 5), 60f),
                4f
            )
            val color = d2.c0_2.d(4285361517L)
            val defaultShape = n0.i_2.a
            // One n0.f_2(50f) value fills all four slots of n0.h_2, so every corner gets the same
            // value.
            val corner = n0.f_2(50f)
            // The modifier, color and shape go to a0.v_2.f, and only its result, with the
            // composer, reaches g0.p_2.a.
            g0.p_2.a(a0.v_2.f(modifier, color, n0.h_2(corner, corner, corner, corner)), composer, 0)
        } else {
            composer.V()
        }
        return Unit
    }
}
