/*
 * Three-argument composable callback taking a Modifier: it adds a layer built by an r4_2 wrapper
 * over state n, emits one box node with the result, and calls b1.b with o, p and q after that
 * node's setters.
 */
package premium.ui

import androidx.compose.ui.Modifier
import app.flow.r4_2
import i1.a3_2
import i1.s1_2
import kotlin.jvm.functions.Function1
import y.p1_2

class x0_2(
    n: p1_2,
    o: Long,
    p: h3.n0_2,
    q: rc.d_2,
) : rc.e_2 {
    val n: a3_2 = n
    val o: Long = o
    val p: h3.n0_2 = p
    val q: rc.d_2 = q

    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
    ): Any? {
        val modifier = p0 as Modifier
        val composer = p1 as i1.p_2
        var changed = (p2 as Number).toInt()
        // When changed has neither bit of mask 6, modifier is checked here: 4 is ORed in if impl.f
        // reports that it changed, and 2 otherwise. For example, changed = 1 with a changed
        // modifier becomes 5.
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as i1.u_2).f(modifier)) 4 else 2
        }
        // skip is false only when bits 0, 1 and 4 read exactly 18 (bits 1 and 4 set, bit 0 clear);
        // changed = 18 gives false, and 5 gives true.
        val skip = (changed and 0x13) != 18
        val changedBit = changed and 1
        val impl = composer as i1.u_2
        if (impl.S(changedBit, skip)) {
            val state: a3_2 = this.n
            val stateChanged = impl.f(state)
            var layerSlot = impl.P()
            // r4_2(state, 1) is rebuilt only when impl.f reports that state changed or the slot
            // holds the empty marker.
            if (stateChanged || layerSlot === i1.o_2.a) {
                layerSlot = r4_2(state, 1)
                impl.m0(layerSlot)
            }
            val layerModifier: Modifier = d2.c0_2.q(modifier, layerSlot as Function1<Any?, Any?>)
            val box: u2.t0_2 = g0.p_2.d(w1.c_2.n, false)
            val compositeKey = impl.T.hashCode()
            val locals: s1_2 = impl.l()
            val materialized: Modifier = w1.a_2.c(layerModifier, impl)
            val constructor: w2.z_2 = w2.f_2.b
            impl.f0()
            if (impl.S) {
                impl.k(constructor)
            } else {
                impl.p0()
            }
            i1.v_2.F(impl, box, w2.f_2.e)
            i1.v_2.F(impl, locals, w2.f_2.d)
            val setCompositeKey: w2.e_2 = w2.f_2.f
            if (impl.S || impl.P() != compositeKey) {
                a0.u_2.o(compositeKey, impl, compositeKey, setCompositeKey)
            }
            i1.v_2.F(impl, materialized, w2.f_2.c)
            b1.b(this.o, p, q, impl, 0)
            impl.p(true)
        } else {
            impl.V()
        }
        return cc.b0_2.a
    }
}
