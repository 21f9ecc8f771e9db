/*
 * Returns one value read from typeState per caseValue. Cases 0 and 1 give it as a Float, cases 2
 * and 3 give whether it is above zero, case 4 keeps list items whose o.n equals "composable", and
 * 5 or any other value wraps its a_3 in a new c2.b_2.
 */
package app.flow

class StateSelectorFunction(
    private val caseValue: Int,
    private val typeState: i1.a3_2<*>
) : Function0<Any?> {

    override fun invoke(): Any? {

        return when (caseValue) {

            0 -> {
                (typeState.value as Number).toFloat()
            }

            1 -> {
                (typeState.value as Number).toFloat()
            }

            2 -> {
                val radius = (typeState.value as Number).toFloat()
                // Zero and negative values give false.
                radius > 0f
            }

            3 -> {
                val radius = (typeState.value as Number).toFloat()
                radius > 0f
            }

            4 -> {
                val actions = typeState.value as List<*>

                actions.filter { item->
                    (item as w5.l).o.n == "composable"
                }
            }

            5 -> {
                c2.b_2((typeState.value as c2.b_2).a_3)
            }

            else -> {
                val staticSpec: y.m_2 = z0.d0_2.a
                c2.b_2((typeState.value as c2.b_2).a_3)
            }
        }
    }
}
