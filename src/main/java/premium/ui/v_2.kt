/*
 * Single-argument callback selected by n: case 0 sets C on a ParentSemanticsNode, runs its B
 * callback with o, passes the node to w2.k.l and returns false. The other cases read a toggle
 * value from the request; when one is present they set o's state to On or Off through e3.x_2.k and
 * return true, and otherwise they return false.
 */
package premium.ui

import kotlin.jvm.functions.Function1
import w2.c2_2

class v_2(
    o: e3.a0_2,
    n: Int,
) : Function1<Any?, Any?> {
    val n: Int = n
    val o: e3.a0_2 = o

    override fun invoke(p0: Any?): Any? {
        when (n) {
            0 -> {
                val node = p0 as c2_2?
                val parent = node as ParentSemanticsNode
                parent.C = true
                parent.B.invoke(this.o)
                w2.k.l(parent)
                return false
            }
            1 -> {
                val request = p0 as x1.h_2
                // Null when the request is not a toggle or its toggle value is null; in both cases
                // o is left unchanged and false is returned.
                val toggleValue: Boolean? = if (request.a.isToggle()) {
                    request.a.getToggleValue()
                } else {
                    null
                }
                if (toggleValue != null) {
                    val state = if (toggleValue) g3.a_2.On else g3.a_2.Off
                    e3.x_2.k(this.o, state)
                    return true
                }
                return false
            }
            else -> {
                val request = p0 as x1.h_2
                val toggleValue: Boolean? = if (request.a.isToggle()) {
                    request.a.getToggleValue()
                } else {
                    null
                }
                if (toggleValue != null) {
                    val state = if (toggleValue) g3.a_2.On else g3.a_2.Off
                    e3.x_2.k(this.o, state)
                    return true
                }
                return false
            }
        }
    }
}
