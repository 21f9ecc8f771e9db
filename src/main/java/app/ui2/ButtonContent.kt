/*
 * Picks one of twelve fixed content blocks by the constructor index. Indices 0 through 9 each pass
 * a label and styling to f8_2.b, and 0 and 4 add an icon and a spacer. Index 10 passes snackbar
 * colors to e7_2.b, and any other index falls back to a styled "Cancel" label. Every branch casts
 * the three untyped arguments and reads the changed bits from the third. It then calls
 * composer.V() instead of emitting anything when composer.S returns false. The index 4 arrow icon
 * lives in the static field a.a_2.n, so only the first call that finds it null builds it.
 */
package app.ui2

import app.compat.wrapper.AppFonts
import app.snackbar.AppSnackbarVisuals
import com.briroza.share.app.R
import app.flow.c3_2
import app.flow.e7_2
import app.flow.f8_2
import app.flow.s6_2

/**
 * The index never changes after construction and alone selects the branch. In branches 0 through 9
 * and the fallback, p1 is never read, but its cast still rejects a value of any other type.
 */
class ButtonContent(@JvmField val index: Int) : (Any?, Any?, Any?) -> Unit {
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ) {
    val baseModifier = w1.n_2.b
    when (index) {
      0 -> {
        p1 as g0.r1_2
        val composer = p2 as i1.u_2
        val changed = p3 as Int
        // The first argument is the low bit of changed. The second is false only when bits 0x11
        // equal exactly 16, so changed = 16 gives false and 0 or 17 give true. The fallback and
        // branches 0 through 9 use the same test.
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          c3_2.a(
            a.a_2.L(R.drawable.ic_share, composer, 0),
            null,
            g0.u1_2.m(baseModifier, 20f),
            0L,
            composer,
            i2.c_2.`$stable` or 0x1b0,
            8,
          )
          g0.c_2.e(g0.u1_2.q(baseModifier, 8f), composer)
          val fontSize = l5.g_2.x(16)
          f8_2.b(
            "Share Code", null, d2.u_2.f, fontSize, l3.s_2.B, AppFonts.fontFamily, 0L, null, 0L, 0, false, 0, 0,
            null, composer, 1597830, 0, 261930,
          )
        } else {
          composer.V()
        }
      }

      1 -> {
        p1 as g0.r1_2
        val composer = p2 as i1.u_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          f8_2.b(
            "Retry", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
          )
        } else {
          composer.V()
        }
      }

      2 -> {
        p1 as g0.r1_2
        val composer = p2 as i1.u_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          f8_2.b(
            "Sign In", null, d2.u_2.f, 0L, l3.s_2.A, AppFonts.fontFamily, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 1573254, 0, 261946,
          )
        } else {
          composer.V()
        }
      }

      3 -> {
        p1 as g0.r1_2
        val composer = p2 as i1.u_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          f8_2.b(
            "Register", null, d2.u_2.f, 0L, l3.s_2.A, AppFonts.fontFamily, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 1573254, 0, 261946,
          )
        } else {
          composer.V()
        }
      }

      4 -> {
        p1 as g0.r1_2
        val composer = p2 as i1.u_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          f8_2.b(
            "Create Account", null, 0L, l5.g_2.x(15), l3.s_2.B, AppFonts.fontFamily, 0L, null, 0L, 0, false, 0, 0,
            null, composer, 1597446, 0, 261934,
          )
          g0.c_2.e(g0.u1_2.q(baseModifier, 8f), composer)
          // The arrow icon is built once and cached in a static field
          var icon = a.a_2.n
          if (icon == null) {
            val builder = j2.e_2("Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = j2.h0_2.a
            val fill = d2.u0_2(d2.u_2.b)
            val path = a2.i_2(22)
            @Suppress("UNCHECKED_CAST")
            val nodes = path.o as ArrayList<Any?>
            path.w(12.0f, 4.0f)
            path.v(-1.41f, 1.41f)
            path.u(16.17f, 11.0f)
            // This adds a node straight into path.o, the list cast above, so it lands between the
            // nodes of the neighbouring path calls in call order.
            nodes.add(j2.l(4.0f))
            path.D(2.0f)
            path.s(12.17f)
            path.v(-5.58f, 5.59f)
            path.u(12.0f, 20.0f)
            path.v(8.0f, -8.0f)
            path.k()
            // The node list and the fill made from d2.u_2.b go to the builder before builder.b()
            // produces the icon that is then cached.
            j2.e_2.a(builder, nodes, fill)
            icon = builder.b()
            a.a_2.n = icon
          }
          c3_2.b(icon, "Create Account", null, 0L, composer, 48, 12)
        } else {
          composer.V()
        }
      }

      5 -> {
        p1 as g0.r1_2
        val composer = p2 as i1.u_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          f8_2.b(
            "Subscribe Now", null, d2.u_2.f, l5.g_2.x(17), l3.s_2.B, AppFonts.fontFamily, 0L, null, 0L, 0, false,
            0, 0, null, composer, 1597830, 0, 261930,
          )
        } else {
          composer.V()
        }
      }

      6 -> {
        p1 as g0.r1_2
        val composer = p2 as i1.u_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // Indices 6 and 7 take their label from a string resource passed to pf.b_2.i0 with
          // composer, not from a literal.
          f8_2.b(
            pf.b_2.i0(composer, R.string.sign_in), null, 0L, l5.g_2.x(16), l3.s_2.B, AppFonts.fontFamily, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261934,
          )
        } else {
          composer.V()
        }
      }

      7 -> {
        p1 as g0.r1_2
        val composer = p2 as i1.u_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          f8_2.b(
            pf.b_2.i0(composer, R.string.create_account), null, 0L, l5.g_2.x(16), l3.s_2.B, AppFonts.fontFamily,
            0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261934,
          )
        } else {
          composer.V()
        }
      }

      8 -> {
        p1 as g0.r1_2
        val composer = p2 as i1.u_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          f8_2.b(
            "OK", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
          )
        } else {
          composer.V()
        }
      }

      9 -> {
        p1 as g0.r1_2
        val composer = p2 as i1.u_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // Index 9 and the fallback both show "Cancel". Index 9 passes zero and null styling,
          // while the fallback passes its own color, size and font.
          f8_2.b(
            "Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
          )
        } else {
          composer.V()
        }
      }

      10 -> {
        val snackbarData = p1 as s6_2
        var changed = p3 as Int
        // When neither bit 2 nor bit 4 is set, one of them is filled in from
        // composer.f(snackbarData): 4 if it returns true, 2 otherwise.
        if ((changed and 6) == 0) {
          changed = changed or if ((p2 as i1.u_2).f(snackbarData)) 4 else 2
        }
        val composer = p2 as i1.u_2
        // Here the mask is 0x13 against 18. For changed = 16, the step above gives 18, which is
        // false, or 20, which is true.
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
          val visuals = snackbarData.a
          // Custom visuals carry their own colors; otherwise defaults are used
          val appVisuals = if (visuals is AppSnackbarVisuals) visuals else null
          e7_2.b(
            null,
            null,
            null,
            null,
            if (appVisuals != null) appVisuals.containerColor else d2.c0_2.d(4292030255L),
            if (appVisuals != null) appVisuals.contentColor else d2.u_2.f,
            0L,
            0L,
            q1.e_2.d(-369765742, a1.p0_2(snackbarData, 24), composer),
            composer,
            805306368,
            415,
          )
        } else {
          composer.V()
        }
      }

      else -> {
        // This branch handles every index not matched above, including negative ones.
        p1 as g0.r1_2
        val composer = p2 as i1.u_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          val fontSize = l5.g_2.x(16)
          f8_2.b(
            "Cancel", null, d2.c0_2.d(4279583837L), fontSize, l3.s_2.z, AppFonts.fontFamily, 0L, null, 0L, 0,
            false, 0, 0, null, composer, 14180736, 0, 261930,
          )
        } else {
          composer.V()
        }
      }
    }
  }
}
