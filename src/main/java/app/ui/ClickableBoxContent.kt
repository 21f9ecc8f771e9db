/*
 * Renders one layout node for a clickable, styled box and places the stored content inside it.
 * invoke reads the composer and the change flags, then builds a modifier chain from the stored
 * fields. A color comes from size, the color scheme and elevation, a1.f1_2.s adds shape and
 * stroke, and a0.v_2.k adds indication, enabled and onClick. The node's measure policy, locals,
 * key hash and modifier are then set before content runs. When composerImpl.S rejects the flags,
 * the whole body is skipped and composerImpl.V is called.
 */
package app.ui

import androidx.compose.ui.Modifier

/**
 * Every constructor argument is stored in a read-only field that invoke reads; the class keeps no
 * mutable state.
 */
class ClickableBoxContent(elevation: Float, strokeWidth: Float, size: Long, shape: a0.g0_2, modifier: Modifier, textMeasurer: d2.s0_2, indication: e0.k, content: q1.d_2, onClick: rc.a_2, enabled: Boolean) : rc.d_2 {
    val modifier: Modifier = modifier
    val textMeasurer: d2.s0_2 = textMeasurer
    val size: Long = size
    val elevation: Float = elevation
    val shape: a0.g0_2 = shape
    val strokeWidth: Float = strokeWidth
    val indication: e0.k = indication
    val enabled: Boolean = enabled
    val onClick: rc.a_2 = onClick
    val content: q1.d_2 = content

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as i1.p_2
        val changed = changedArg as Int
        // Only the low two bits of changed count here: a value of 2 gives false, while 0, 1 or 3
        // give true. Bit 0 alone becomes forceFlag.
        val parametersChanged = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as i1.u_2
        if (composerImpl.S(forceFlag, parametersChanged)) {
            val compositionLocal = a1.r2_2.a
            val extraModifier = a1.y2.b
            val modifier = this.modifier.e(extraModifier)
            val colorScheme = composerImpl.j(a1.i2_2.a) as a1.p1_2
            val color = a1.f1_2.t(size, colorScheme, elevation, composerImpl)
            val modifier1 = a1.f1_2.s(modifier, textMeasurer, color, shape, strokeWidth)
            val clickIndication = a1.j4_2.a(0.0F, 7)
            val modifier2 = a0.v_2.k(modifier1, indication, clickIndication, enabled, null, onClick, 24)
            val measurePolicy = g0.p_2.d(w1.c_2.n, true)
            val hashCode = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val modifier3 = w1.a_2.c(modifier2, composerImpl)
            val nodeFactory = w2.f_2.b
            composerImpl.f0()
            // composerImpl.S being true selects creating the node through nodeFactory; otherwise
            // p0 is called instead of k.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            i1.v_2.F(composerImpl, measurePolicy, w2.f_2.e)
            i1.v_2.F(composerImpl, localMap, w2.f_2.d)
            val keyHashSetter = w2.f_2.f
            // The hash-keyed write through a0.u_2.o runs only when composerImpl.S is true or
            // composerImpl.P returns a value other than hashCode, so an unchanged hash is not
            // written again.
            if (composerImpl.S || composerImpl.P() != hashCode) {
                a0.u_2.o(hashCode, composerImpl, hashCode, keyHashSetter)
            }
            i1.v_2.F(composerImpl, modifier3, w2.f_2.c)
            d4.i_2.w(0, content, composerImpl, true)
        } else {
            composerImpl.V()
        }
        return Unit
    }
}
