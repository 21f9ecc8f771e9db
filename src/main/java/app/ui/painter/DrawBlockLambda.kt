/*
 * Wraps a target and an integer type into a one-argument function. When called with a container,
 * it forwards container and target to one of three static calls on g1_2, always with both offsets
 * set to zero.
 */
package app.ui.painter

import u2.g1_2
import u2.h1_2

class DrawBlockLambda(
    val target: h1_2,
    val type: Int
) : Function1<g1_2, Unit> {

    override fun invoke(container: g1_2) {
        // Types 2 to 5 all go to i. Any type outside 0..5 falls back to the type-0 call.
        when (type) {
            0 -> g1_2.k(container, target, 0, 0)
            1 -> g1_2.p(container, target, 0, 0)
            2 -> g1_2.i(container, target, 0, 0)
            3 -> g1_2.i(container, target, 0, 0)
            4 -> g1_2.i(container, target, 0, 0)
            5 -> g1_2.i(container, target, 0, 0)
            else -> g1_2.k(container, target, 0, 0)
        }
    }
}
