/*
 * Two-argument composable callback: unless skipped, it emits one box node whose modifier starts
 * from the "Container" label and adds, through a2.h_2.f, an a1.r0_2 element built from a live
 * reference to n's value, p and an alignment derived from o. It then passes q with impl to
 * a0.u_2.q, and returns cc.b0_2.a either way.
 */
package premium.ui

import androidx.compose.ui.Modifier
import app.flow.b8_2
import app.flow.l5_2
import g0.i1_2
import i1.e1_2
import i1.s1_2

class v0_2(
    n: e1_2,
    o: b8_2,
    p: i1_2,
    q: rc.d_2,
) : rc.d_2 {
    val n: e1_2 = n
    val o: b8_2 = o
    val p: i1_2 = p
    val q: rc.d_2 = q

    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? {
        val composer = p0 as i1.p_2
        val changed = (p1 as Number).toInt()
        // skip is false only when the low two bits equal 2: changed = 2 gives false, while 0, 1
        // and 3 give true.
        val skip = (changed and 3) != 2
        val changedBit = changed and 1
        val impl = composer as i1.u_2
        if (impl.S(changedBit, skip)) {
            val modifier: Modifier = u2.a0_2.l(w1.n_2.b, "Container")
            // u0_2 reads n.value on each get, so a1.r0_2 sees the current value rather than one
            // captured here.
            val valueReference = u0_2(n, e1_2::class.java, "value", "getValue()Ljava/lang/Object;", 0)
            val alignment: w1.f_2 = b1.d(this.o)
            val offset = l5_2.a_3
            val containerModifier: Modifier = a2.h_2.f(modifier, a1.r0_2(valueReference, p, alignment, 7))
            val box: u2.t0_2 = g0.p_2.d(w1.c_2.n, true)
            val compositeKey = impl.T.hashCode()
            val locals: s1_2 = impl.l()
            val materialized: Modifier = w1.a_2.c(containerModifier, impl)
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
            // The key setter runs only on fresh creation or when impl.P() differs from
            // compositeKey.
            if (impl.S || impl.P() != compositeKey) {
                a0.u_2.o(compositeKey, impl, compositeKey, setCompositeKey)
            }
            i1.v_2.F(impl, materialized, w2.f_2.c)
            a0.u_2.q(0, q, impl, true)
        } else {
            impl.V()
        }
        return cc.b0_2.a
    }
}
