/*
 * Runs one of two composable bodies, chosen by a variant number. Variant 0 shows the state's
 * string through f8_2.b unless ad.n_2.x0 returns true for it. Any other variant emits a layout
 * node with a semantics modifier and invokes the rc.d_2 held in the state as its content. Both
 * bodies return cc.b0_2.a.
 */
package app.flow

import androidx.compose.ui.Modifier

class q0_2(state: i1.e1_2, variant: Int) : rc.d_2 {

    // Selects which of the two bodies runs
    @JvmField val n: Int = variant
    @JvmField val o: i1.e1_2 = state

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (n) {
            0 -> {
                val changedBits = (changed as Number).toInt()
                val composerImpl = composer as i1.u_2
                // Worked: changed = 2 makes (2 and 3) != 2 false and passes 0 as the first
                // argument; changed = 3 passes 1 and true.
                if (composerImpl.S(changedBits and 1, (changedBits and 3) != 2)) {
                    val textState: i1.a3_2 = o
                    // Each path opens its own group with a distinct key, and the shared p(false)
                    // after the if closes whichever group was opened.
                    if (!ad.n_2.x0(textState.value as CharSequence)) {
                        composerImpl.b0(-327061465)
                        f8_2.b(
                            textState.value as String, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composerImpl, 0, 0, 262142
                        )
                    } else {
                        composerImpl.b0(-1548950640)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.V()
                }
                return cc.b0_2.a
            }
            else -> {
                val changedBits = (changed as Number).toInt()
                val composerImpl = composer as i1.u_2
                if (composerImpl.S(changedBits and 1, (changedBits and 3) != 2)) {
                    // The semantics lambda dd.v_2(12) is created only when the stored value is
                    // i1.o_2.a, and is then stored with m0.
                    var remembered = composerImpl.P()
                    if (remembered === i1.o_2.a) {
                        remembered = dd.v_2(12)
                        composerImpl.m0(remembered)
                    }
                    val semantics = remembered as Function1<*, *>
                    val modifier: Modifier = e3.p_2.a(w1.n_2.b, false, semantics)

                    // Layout node wrapping the content stored in the state
                    val measurePolicy = g0.p_2.d(w1.c_2.n, false)
                    val compoundHash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val nodeModifier = w1.a_2.c(modifier, composerImpl)
                    val nodeFactory = w2.f_2.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    i1.v_2.F(composerImpl, measurePolicy, w2.f_2.e)
                    i1.v_2.F(composerImpl, locals, w2.f_2.d)
                    val setHash = w2.f_2.f
                    if (composerImpl.S || composerImpl.P() != compoundHash) {
                        a0.u_2.o(compoundHash, composerImpl, compoundHash, setHash)
                    }
                    i1.v_2.F(composerImpl, nodeModifier, w2.f_2.c)
                    // Here the state's value is cast to rc.d_2, so it must hold a composable
                    // lambda when this variant runs; the first variant casts the same value to a
                    // String instead.
                    a0.u_2.q(0, o.value as rc.d_2, composerImpl, true)
                } else {
                    composerImpl.V()
                }
                return cc.b0_2.a
            }
        }
    }
}
