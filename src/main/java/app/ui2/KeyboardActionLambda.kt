/*
 * Wraps one focus action on b2.m_2 as a Function1: both kinds cast the focus manager to b2.t_2 and
 * call i(6, true), ignoring the scope argument.
 */
package app.ui2

class KeyboardActionLambda (
    val focusManager: b2.m_2,
    val kind: Int,
) : Function1<o0.v0_2, Any?> {

    private fun transform0(scope: o0.v0_2): Any? {
        val digit = 6
        val forward = true

        // Throws ClassCastException if the manager is not a b2.t_2.
        val t = focusManager as b2.t_2

        t.i(digit, forward)

        return Unit
    }

    private fun transform1(scope: o0.v0_2): Any? {
        val digit = 6
        val forward = true

        val t = focusManager as b2.t_2

        t.i(digit, forward)

        return Unit
    }

    override fun invoke(scope: o0.v0_2): Any? {
        if (kind == 0) {
            return transform0(scope)
        }
        return transform1(scope)
    }
}
