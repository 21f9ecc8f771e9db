/*
 * Forwards a stored composable content lambda according to a mode fixed at construction. In mode
 * 0, which the one-argument constructor selects, it emits a layout node with its own measure
 * policy and modifier. It then calls content with g0.z_2.a and flags 6 and closes with
 * composerImpl.p(true). Modes 1, 2 and 3 do none of that and hand content, the composer and fresh
 * flags to f1.i6_2.a, k0.l.e or p8.b_2.a.
 */
package app.ui

class ModeDispatchContent(content: q1.d_2, flags: Int, mode: Int) : rc.d_2 {
    val mode: Int = mode
    val content: q1.d_2 = content

    constructor(content: q1.d_2) : this(content, 0, 0)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val currentMode = mode
        val composer = composerArg as i1.p_2
        val changed = changedArg as Int
        when (currentMode) {
            0 -> {
                val changedFlags = changed
                // Only the low two bits count: 2 gives false, while 0, 1 or 3 give true.
                val parametersChanged = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as i1.u_2
                if (composerImpl.S(forceFlag, parametersChanged)) {
                    val measurePolicy = g0.w_2.a(g0.i_2.c, w1.c_2.z, composerImpl, 0)
                    val hashCode = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val modifier = w1.a_2.c(w1.n_2.b, composerImpl)
                    val nodeFactory = w2.f_2.b
                    composerImpl.f0()
                    // composerImpl.S being true selects creating the node through nodeFactory;
                    // otherwise p0 is called.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    i1.v_2.F(composerImpl, measurePolicy, w2.f_2.e)
                    i1.v_2.F(composerImpl, localMap, w2.f_2.d)
                    val keyHashSetter = w2.f_2.f
                    if (composerImpl.S || composerImpl.P() != hashCode) {
                        a0.u_2.o(hashCode, composerImpl, hashCode, keyHashSetter)
                    }
                    i1.v_2.F(composerImpl, modifier, w2.f_2.c)
                    val contentFlags = 6
                    content.invoke(g0.z_2.a, composerImpl, contentFlags)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            1 -> {
                // The incoming changed value is ignored in modes 1 to 3; their flags come from
                // i1.v_2.I with the fixed values 55 or 7.
                val updatedFlags = i1.v_2.I(55)
                f1.i6_2.a(content, composer, updatedFlags)
            }
            2 -> {
                val updatedFlags = i1.v_2.I(7)
                k0.l.e(content, composer, updatedFlags)
            }
            else -> {
                val updatedFlags = i1.v_2.I(7)
                p8.b_2.a(content, composer, updatedFlags)
            }
        }
        return Unit
    }
}
