/*
 * Emits one styled box node and runs the stored content inside it. Its modifier gets a color from
 * size, the color scheme and elevation, then a1.f1_2.s with textMeasurer, shape and strokeWidth.
 * Two remembered pieces are added next: a value from a0.a0_2(12) passed to e3.p_2.a, and the
 * handler a1.i5_2.n passed to q2.m0_2.a as a PointerInputEventHandler. The node's measure policy,
 * locals, key hash and modifier are then set. When composerImpl.S rejects the flags,
 * composerImpl.V is called and nothing is built.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler

class PointerInputBox(modifier: Modifier, textMeasurer: d2.s0_2, size: Long, elevation: Float, shape: a0.g0_2, strokeWidth: Float, content: rc.d_2) : rc.d_2 {
    val modifier: Modifier = modifier
    val textMeasurer: d2.s0_2 = textMeasurer
    val size: Long = size
    val elevation: Float = elevation
    val shape: a0.g0_2 = shape
    val strokeWidth: Float = strokeWidth
    val content: rc.d_2 = content

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as i1.p_2
        val changed = changedArg as Int
        // Only the low two bits count: 2 gives false, while 0, 1 or 3 give true.
        val parametersChanged = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as i1.u_2
        val shouldCompose = composerImpl.S(forceFlag, parametersChanged)
        val result = Unit
        if (shouldCompose) {
            val colorScheme = composerImpl.j(a1.i2_2.a) as a1.p1_2
            val color = a1.f1_2.t(size, colorScheme, elevation, composerImpl)
            val modifier = a1.f1_2.s(this.modifier, textMeasurer, color, shape, strokeWidth)
            // composerImpl.P is compared with the sentinel i1.o_2.a. Only on a match is a new
            // value created and handed to composerImpl.m0; otherwise the returned value is reused
            // as is.
            var remembered = composerImpl.P()
            val empty = i1.o_2.a
            // Create the remembered values only on first composition.
            if (remembered == empty) {
                remembered = a0.a0_2(12)
                composerImpl.m0(remembered)
            }
            val modifier1 = e3.p_2.a(modifier, false, remembered as Function1<*, *>)
            // The pointer handler follows the same create-once pattern, read by a second P call
            // right after the first block.
            var rememberedHandler = composerImpl.P()
            if (rememberedHandler == empty) {
                rememberedHandler = a1.i5_2.n
                composerImpl.m0(rememberedHandler)
            }
            // result is Unit; it is passed here as the second argument of q2.m0_2.a and is also
            // what both paths return.
            val modifier2 = q2.m0_2.a(modifier1, result, rememberedHandler as PointerInputEventHandler)
            val measurePolicy = g0.p_2.d(w1.c_2.n, true)
            val hashCode = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val modifier3 = w1.a_2.c(modifier2, composerImpl)
            val nodeFactory = w2.f_2.b
            composerImpl.f0()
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
            i1.v_2.F(composerImpl, modifier3, w2.f_2.c)
            // content runs last, after the node's measure policy, locals, hash and modifier are
            // set.
            a0.u_2.q(0, content, composerImpl, true)
            return result
        }
        composerImpl.V()
        return result
    }
}
