/*
 * Composable content for one toggle item: it fades and shrinks when startState equals endState,
 * and it wraps the given content in a layout node that carries that alpha, that scale and
 * selection semantics. Every derived object goes through the same step: the click action, the two
 * animatables, the two effects and the semantics lambda. The step reads the stored value from the
 * composer. When an input check reports a change, or the value is the sentinel i1.o_2.a, it builds
 * a new one and passes it to m0. Both effects are registered with selected as their key, and the
 * layer reads the current values of the two animatables' states.
 */
package app.flow

class AnimatedToggleContent(
    @JvmField val startState: ToggleItem,
    @JvmField val endState: ToggleItem,
    @JvmField val spec: SelectionHandler,
    @JvmField val tag: String
) : rc.e_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val content = o as rc.d_2?
        val composerRef = o1 as i1.p_2?
        var changed = (o2 as Number).toInt()
        // When both bits of 6 are clear, bit 4 or bit 2 is added from the check on content. For
        // example, changed 0 becomes 4 if h(content) is true and 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if ((composerRef as i1.u_2).h(content)) 4 else 2
        }
        // This is false only when the bits under 0x13 are exactly 0x10 and 0x2, with 0x1 clear.
        // Changed 18 or 22 gives false, while 19 or 20 gives true.
        val shouldRun = (changed and 0x13) != 18
        val composer = composerRef as i1.u_2
        if (composer.S(changed and 1, shouldRun)) {
            val endState = this.endState
            val startState = this.startState
            // Equality of the two states is the single flag that drives both starting values, both
            // effect keys and the semantics.
            val selected = startState == endState
            val fadeSpec = MotionSpecResolver.resolve(h1.n_2.FastEffects, composer)
            val startChanged = composer.f(startState)
            val spec = this.spec
            val clickChanged = startChanged or composer.h(spec)
            var onClick = composer.P()
            val empty = i1.o_2.a
            if (clickChanged || onClick === empty) {
                onClick = a0.w_2(6, startState, spec)
                composer.m0(onClick)
            }
            val onClickAction = onClick as rc.a_2
            var alphaAnimatable = composer.P()
            if (alphaAnimatable === empty) {
                // Initial alpha is 1 when not selected and 0 when selected. It is set only when no
                // value is stored yet, so later selection changes are left to the effect below.
                alphaAnimatable = y.d_2.a(if (!selected) 1.0f else 0.0f)
                composer.m0(alphaAnimatable)
            }
            val alpha = alphaAnimatable as y.c_2
            val alphaChanged =
                composer.h(alpha) or composer.g(selected) or composer.h(fadeSpec) or composer.f(onClickAction)
            var alphaEffect = composer.P()
            if (alphaChanged || alphaEffect === empty) {
                val effect = a0.i_2(alpha, selected, fadeSpec, onClickAction, null, 2)
                composer.m0(effect)
                alphaEffect = effect
            }
            i1.v_2.f(composer, selected, alphaEffect as rc.d_2)
            val alphaState: y.k = alpha.c
            val scaleSpec = MotionSpecResolver.resolve(h1.n_2.FastSpatial, composer)
            var scaleAnimatable = composer.P()
            if (scaleAnimatable === empty) {
                // Initial scale uses the reverse pairing: 0.8 when selected, 1.0 otherwise.
                scaleAnimatable = y.d_2.a(if (selected) 0.8f else 1.0f)
                composer.m0(scaleAnimatable)
            }
            val scale = scaleAnimatable as y.c_2
            val scaleChanged = composer.h(scale) or composer.g(selected) or composer.h(scaleSpec)
            var scaleEffect = composer.P()
            if (scaleChanged || scaleEffect === empty) {
                val effect = a1.b5_2(scale, selected, scaleSpec, null, 1)
                composer.m0(effect)
                scaleEffect = effect
            }
            i1.v_2.f(composer, selected, scaleEffect as rc.d_2)
            val scaleState: y.k = scale.c
            // Both axes read the same state, so the scale is always uniform.
            val scaleX = (scaleState.o.getValue() as Number).toFloat()
            val scaleY = (scaleState.o.getValue() as Number).toFloat()
            val alphaValue = (alphaState.o.getValue() as Number).toFloat()
            // Graphics layer with animated scale and alpha
            val layerModifier = d2.c0_2.r(w1.n_2.b, scaleX, scaleY, alphaValue, 0.0f, null, 131064)
            // The semantics lambda is rebuilt when selected, startState or tag changes. The click
            // action above is instead keyed on startState and spec.
            val selectionChanged = composer.g(selected) or composer.f(startState)
            val tag = this.tag
            val semanticsChanged = selectionChanged or composer.f(tag)
            var semantics = composer.P()
            if (semanticsChanged || semantics === empty) {
                semantics = ToggleSemantics(selected, tag, startState)
                composer.m0(semantics)
            }
            val semanticsModifier = e3.p_2.a(layerModifier, false, semantics as Function1<Any?, Any?>)
            val measurePolicy = g0.p_2.d(w1.c_2.n, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val nodeModifier = w1.a_2.c(semanticsModifier, composer)
            val constructor = w2.f_2.b
            composer.f0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            i1.v_2.F(composer, measurePolicy, w2.f_2.e)
            i1.v_2.F(composer, localMap, w2.f_2.d)
            val setKeyHash = w2.f_2.f
            // The key hash is written on the S branch, or when the stored value differs from
            // keyHash, so an unchanged hash skips the write.
            if (composer.S || composer.P() != keyHash) {
                a0.u_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            i1.v_2.F(composer, nodeModifier, w2.f_2.c)
            // Only bits 1 to 3 of changed are forwarded; for example, changed 0x15 passes 0x4.
            a0.u_2.q(changed and 0xe, content, composer, true)
        } else {
            // When shouldRun is false, nothing above is built and V is called instead.
            composer.V()
        }
        return Unit
    }
}
