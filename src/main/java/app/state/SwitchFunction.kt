/*
 * Packs many one-argument functions into one class, choosing the behaviour by the kind fixed at
 * construction. Each call casts its argument to the type that kind expects, so a wrong type throws
 * ClassCastException. Some kinds run a side effect and return b0_2.a, some build a value, and some
 * delegate to a configure function. Kinds 24 and up turn a packed cursor state into a range around
 * the cursor. Kind 1 passes a new kind 2 instance onward, so those two work as a pair.
 */
package app.state

import app.callbacks.u_2
import app.coroutine.b0_2
import com.briroza.share.app.routes.configureHomeFromCongratulationPopUp
import com.briroza.share.app.routes.configureHomePopUp
import com.briroza.share.app.routes.configureWelcomeOptions
import com.briroza.share.app.routes.configureHomeOptions
import com.briroza.share.app.routes.configureHomeFromSplashOptions
import com.briroza.share.app.routes.configureLoginOptions
import com.briroza.share.app.routes.configureSignupOptions
import com.briroza.share.app.routes.configureHomeFromLogin
import dc.r_2
import e3.a0_2
import e3.v_2
import ui.text.style.d0_2
import ui.text.style.m0_2
import i0.p_2
import i1.g1_2
import j0.z_2
import app.ui.support.a1_2
import w5.c0_2
import w5.l0_2
import z0.h0_2

// One function object per behaviour, selected by [kind].
class SwitchFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * These constructors ignore their arguments and fix the kind at 5 and 10.
     */
    constructor(i: Int, p: p_2) : this(5)
    constructor(e: t3.e_2) : this(10)

    override operator fun invoke(o1: Any?): Any? = when (kind) {
        // Formats an entry as "  key = value", listing byte arrays element by element.
        0 -> {
            // The key must be a StringKey, and a null value prints as "null"; for example key id
            // with bytes 1 and -2 gives "  id = [1, -2]".
            val e = o1 as Map.Entry<*, *>
            val s = if (e.value is ByteArray) {
                val bytes = e.value as ByteArray
                buildString {
                    append("[")
                    bytes.forEachIndexed { i, b -> if (i > 0) append(", "); append(b.toString()) }
                    append("]")
                }
            } else {
                e.value.toString()
            }
            "  ${(e.key as StringKey).value} = $s"
        }

        // Hands a kind 2 instance to a, so the later callback sets the flag on the l0_2 it
        // receives.
        1 -> { (o1 as c0_2).a(SwitchFunction(2), 0); b0_2.a }

        2 -> { (o1 as l0_2).a = true; b0_2.a }

        3 -> { o1 as Int; null }

        // Needs a list of at least two elements; any Number type works because each one is
        // narrowed with toInt.
        4 -> { val l = o1 as List<*>; i0.x_2((l[0] as Number).toInt(), (l[1] as Number).toInt()) }

        5 -> { o1 as a1_2; b0_2.a }

        6 -> { (o1 as g1_2).a?.invoke(); b0_2.a }

        7 -> { val l = o1 as List<*>; j0.x_2((l[0] as Number).toInt(), (l[1] as Number).toInt()) }

        8 -> { o1 as Int; z_2.a; r_2.n }

        9 -> { o1 as Int; z_2.a; -1 }

        // Throws whatever u_2.i builds from the argument, so this kind never returns normally.
        10 -> throw u_2.i(o1)

        11 -> {
            val receiver = o1 as a0_2
            e3.x_2.a
            receiver.a(v_2.e, b0_2.a)
            b0_2.a
        }

        // Restores a value from its two saved parts; false or null parts count as missing.
        12 -> {
            val l = o1 as List<Any?>
            val first = l[0]
            val textSaver = d0_2.a
            val text = if (first == false || first == null) {
                null
            } else {
                (textSaver.c as Function1<Any?, Any?>).invoke(first) as h3.g_2
            }
            val second = l[1]
            m0_2.c
            val rangeSaver = d0_2.p
            val range = if (second == false || second == null) {
                null
            } else {
                (rangeSaver.c as Function1<Any?, Any?>).invoke(second) as m0_2
            }
            // A missing part reaches these non-null assertions and throws NullPointerException.
            m3.x_2(text!!, range!!.a, null)
        }

        13 -> configureHomeFromCongratulationPopUp(o1 as l0_2)

        14 -> configureHomePopUp(o1 as l0_2)

        15 -> configureWelcomeOptions(o1 as c0_2)

        16 -> configureHomeOptions(o1 as c0_2)

        17 -> configureHomeFromSplashOptions(o1 as c0_2)

        18 -> configureLoginOptions(o1 as c0_2)

        19 -> configureSignupOptions(o1 as c0_2)

        20 -> configureHomeFromLogin(o1 as c0_2)

        21 -> { o1 as h3.k0_2; o0.h_2.a; b0_2.a }

        22 -> { o1 as h3.k0_2; b0_2.a }

        23 -> { o1 as m3.x_2; b0_2.a }

        // Range from the preceding character boundary up to the cursor.
        24 -> {
            val state = o1 as h0_2
            val str = state.g.o
            val f = state.f
            m0_2.c
            // The low 32 bits of f give the end offset; for example f = 0x0000000200000007 gives
            // 7.
            val end = (f and 0xffffffffL).toInt()
            val prev: Int
            if (end > 0) {
                val emoji = o0.u_2.v()
                if (emoji == null) {
                    // Steps back one code point, so a surrogate pair counts as two chars; with
                    // "ab" and end 2, prev is 1 and the range is (1, 0).
                    prev = if (end > 0) Character.offsetByCodePoints(str, end, -1) else -1
                } else {
                    // When the emoji helper is present, its search from end - 1 is tried first,
                    // and a negative answer falls back to the code point step.
                    val start = emoji.b(str, end - 1)
                    prev = if (start < 0) {
                        if (end > 0) Character.offsetByCodePoints(str, end, -1) else -1
                    } else {
                        start
                    }
                }
            } else {
                prev = -1
            }
            // At end 0, prev stays -1 and no range is returned.
            if (prev != -1) m3.e_2((state.f and 0xffffffffL).toInt() - prev, 0) else null
        }

        // Range from the cursor up to the following character boundary.
        25 -> {
            val state = o1 as h0_2
            val str = state.g.o
            val f = state.f
            m0_2.c
            // A -1 from this lookup gives null instead of a range.
            val next = o0.u_2.r((f and 0xffffffffL).toInt(), str)
            if (next != -1) m3.e_2(0, next - (state.f and 0xffffffffL).toInt()) else null
        }

        26 -> {
            val state = o1 as h0_2
            // A null offset makes the kind return null; otherwise the range reaches backward by
            // end - offset, so end 10 and offset 4 give (6, 0).
            state.e()?.let {
                val offset = it.toInt()
                m0_2.c
                m3.e_2((state.f and 0xffffffffL).toInt() - offset, 0)
            }
        }

        27 -> {
            val state = o1 as h0_2
            // Forward mirror of kind 26: end 4 and offset 9 give (0, 5).
            state.d()?.let {
                val offset = it.toInt()
                m0_2.c
                m3.e_2(0, offset - (state.f and 0xffffffffL).toInt())
            }
        }

        28 -> {
            val state = o1 as h0_2
            state.c()?.let {
                val offset = it.toInt()
                m0_2.c
                m3.e_2((state.f and 0xffffffffL).toInt() - offset, 0)
            }
        }

        else -> {
            // Every kind not matched above lands here, including negatives and values past 28.
            val state = o1 as h0_2
            state.b()?.let {
                val offset = it.toInt()
                m0_2.c
                m3.e_2(0, offset - (state.f and 0xffffffffL).toInt())
            }
        }
    }
}
