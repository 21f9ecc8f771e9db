/*
 * Builds a map from q7_2 keys to offsets: Settled at 0, StartToEnd at the packed width and
 * EndToStart at its negative, the latter two only when their flags are set. It returns that
 * c0.b0_2 paired with the current q7_2 read from owner.a.g.
 */
package app.flow

import app.flow.p7_2
import app.flow.q7_2

class SwipeAnchorFunction(
    private val owner: p7_2,
    private val startEnabled: Boolean,
    private val endEnabled: Boolean
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, p: Any?): Any? {
        val swipeConstraints = o as t3.l
        val constraints = p as t3.a_2
        val anchors = a0.b_2(6)
        // Width taken from the upper 32 bits of the packed size
        val swipeDistance = (swipeConstraints.a shr 32).toInt().toFloat()
        // Example: a packed width of 300 gives anchors 0, 300 and -300 when both flags are set.
        anchors.p(q7_2.Settled, 0.0f)
        if (this.startEnabled) {
            anchors.p(q7_2.StartToEnd, swipeDistance)
        }
        if (this.endEnabled) {
            anchors.p(q7_2.EndToStart, -swipeDistance)
        }
        val keys = anchors.o as ArrayList<q7_2>
        val positions = anchors.p as FloatArray
        // Positions are copied only up to keys.size, so each key gets exactly one position.
        val anchorsMap = c0.b0_2(keys, positions.copyOfRange(0, keys.size))
        return Pair(anchorsMap, owner.a.g.value as q7_2)
    }
}
