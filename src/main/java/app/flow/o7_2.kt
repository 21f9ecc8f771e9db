/*
 * Lays out two content slots, background and dismissIcon, inside one outer layout node. The second
 * slot's modifier comes from a lambda built from the drag state held in p7_2 and the start and end
 * enable flags. An effect is then registered on the drag state's current q7_2 value. b creates the
 * p7_2 that a expects: it starts at Settled and is rebuilt when density or its other inputs
 * change. a resolves its defaulted arguments from the defaults bits and finally stores an n7
 * lambda carrying the resolved values.
 */
@file:JvmName("o7_2")

package app.flow

import androidx.compose.ui.Modifier

@JvmField
val a: Float = 125f

fun a(
    state: p7_2,
    background: q1.d_2,
    modifier: Modifier?,
    startEnabled: Boolean,
    endEnabled: Boolean,
    dismissed: Boolean,
    onDismissed: Function1<*, *>?,
    dismissIcon: q1.d_2,
    composer: i1.p_2,
    changed: Int,
    defaults: Int,
) {
    val contentChanged = 54
    val composerImpl = composer as i1.u_2
    composerImpl.d0(-741495334)
    // Each parameter owns its own group of bits in dirty. The state group gets 4 when h(state) is
    // true and 2 otherwise, modifier uses 0x180 (128 or 256), and endEnabled uses 0x6000 (8192 or
    // 16384); a defaulted parameter gets both of its bits.
    var dirty = (if (composerImpl.h(state)) 4 else 2) or changed
    // Bits marking parameters that fall back to their defaults
    val modifierDefault = defaults and 4
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    }
    val endEnabledDefault = defaults and 0x10
    if (endEnabledDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(endEnabled)) 16384 else 8192)
    }
    dirty = dirty or 0x1b0000
    var currentEndEnabled = endEnabled
    var currentDismissed = dismissed
    val currentOnDismissed: Function1<*, *>?
    if (composerImpl.S(dirty and 1, (0x492493 and dirty) != 4793490)) {
        // Defaults are resolved only in this branch: a defaulted modifier becomes w1.n_2.b and a
        // defaulted endEnabled becomes true. The else branch keeps whatever was passed.
        if (modifierDefault != 0) {
            currentModifier = w1.n_2.b
        }
        if (endEnabledDefault != 0) {
            currentEndEnabled = true
        }
        var remembered = composerImpl.P()
        val empty = i1.o_2.a
        if (remembered === empty) {
            remembered = dd.v_2(15)
            composerImpl.m0(remembered)
        }
        // The dd.v_2(15) lambda is created only when the stored value is i1.o_2.a, and is reused
        // after that.
        val defaultOnDismissed = remembered as Function1<*, *>
        val dragState = state.a
        val orientation = c0.g2_2.Vertical
        val settled = (dragState.f.value as q7_2) == q7_2.Settled
        composerImpl.b0(-869685853)
        composerImpl.p(false)
        val boxModifier = c0.h_2.f(currentModifier, dragState, settled)

        // Outer layout node holding both content slots
        val boxPolicy = g0.p_2.d(w1.c_2.n, true)
        val boxHash = composerImpl.T.hashCode()
        val boxLocals = composerImpl.l()
        val boxNodeModifier = w1.a_2.c(boxModifier, composerImpl)
        val nodeFactory = w2.f_2.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        val setPolicy = w2.f_2.e
        i1.v_2.F(composerImpl, boxPolicy, setPolicy)
        val setLocals = w2.f_2.d
        i1.v_2.F(composerImpl, boxLocals, setLocals)
        val setHash = w2.f_2.f
        if (composerImpl.S || composerImpl.P() != boxHash) {
            a0.u_2.o(boxHash, composerImpl, boxHash, setHash)
        }
        val setModifier = w2.f_2.c
        i1.v_2.F(composerImpl, boxNodeModifier, setModifier)

        // Layout node for the background content
        val fillModifier = g0.t_2.a.b()
        val arrangement = g0.i_2.a
        val alignment = w1.c_2.w
        val backgroundPolicy = g0.o1_2.a(arrangement, alignment, composerImpl, 0)
        val backgroundHash = composerImpl.T.hashCode()
        val backgroundLocals = composerImpl.l()
        val backgroundModifier = w1.a_2.c(fillModifier, composerImpl)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        i1.v_2.F(composerImpl, backgroundPolicy, setPolicy)
        i1.v_2.F(composerImpl, backgroundLocals, setLocals)
        if (composerImpl.S || composerImpl.P() != backgroundHash) {
            a0.u_2.o(backgroundHash, composerImpl, backgroundHash, setHash)
        }
        i1.v_2.F(composerImpl, backgroundModifier, setModifier)
        val rowScope = g0.s1_2.a
        background.invoke(rowScope, composerImpl, contentChanged)
        composerImpl.p(true)

        // Layout node for the second content slot, driven by the drag state
        val invalid = ((dirty and 0xe000) == 16384) or composerImpl.h(state)
        var offsetLambda = composerImpl.P()
        if (invalid || offsetLambda === empty) {
            offsetLambda = m7_2(state, startEnabled, currentEndEnabled)
            composerImpl.m0(offsetLambda)
        }
        val contentModifier = g1.d_2.i(dragState, offsetLambda as rc.d_2)
        val contentPolicy = g0.o1_2.a(arrangement, alignment, composerImpl, 0)
        val contentHash = composerImpl.T.hashCode()
        val contentLocals = composerImpl.l()
        val contentNodeModifier = w1.a_2.c(contentModifier, composerImpl)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        i1.v_2.F(composerImpl, contentPolicy, setPolicy)
        i1.v_2.F(composerImpl, contentLocals, setLocals)
        if (composerImpl.S || composerImpl.P() != contentHash) {
            a0.u_2.o(contentHash, composerImpl, contentHash, setHash)
        }
        i1.v_2.F(composerImpl, contentNodeModifier, setModifier)
        dismissIcon.invoke(rowScope, composerImpl, contentChanged)
        composerImpl.p(true)
        // These two calls close the content node and then the outer node, in reverse order of
        // opening; the background node was already closed after its content was invoked.
        composerImpl.p(true)

        val currentValue = dragState.f.value as q7_2
        val stateChanged = composerImpl.h(state)
        var effect = composerImpl.P()
        if (stateChanged || effect === empty) {
            effect = androidx.lifecycle.w_2(state, defaultOnDismissed, null, 3)
            composerImpl.m0(effect)
        }
        // In this branch the remembered defaultOnDismissed is what reaches both i1.v_2.g and the
        // n7 lambda; the onDismissed argument is read only in the else branch.
        currentOnDismissed = defaultOnDismissed
        i1.v_2.g(currentValue, currentOnDismissed, effect as rc.d_2, composerImpl)
        currentDismissed = true
    } else {
        composerImpl.V()
        currentOnDismissed = onDismissed
    }
    // Store a lambda that calls this function again with the same arguments
    val scope = composerImpl.t()
    if (scope != null) {
        // n7 receives the resolved modifier and endEnabled but the original changed and defaults
        // bits.
        scope.d = n7(
            state, background, currentModifier, startEnabled, currentEndEnabled, currentDismissed,
            currentOnDismissed, dismissIcon, changed, defaults
        )
    }
}

/**
 * Builds a p7_2 whose initial value is Settled. The threshold lambda a1.s3_2 is rebuilt when f
 * reports a new density. A saver made from save and restore is passed with an empty inputs array
 * to t1.k.d.
 */
fun b(composer: i1.p_2, confirmValueChange: Function1<*, *>?): p7_2 {
    val initialValue = q7_2.Settled
    val composerImpl = composer as i1.u_2
    composerImpl.b0(-485754360)
    val localDensity = x2.g1_2.h
    val density = composerImpl.j(localDensity) as t3.c_2
    val densityChanged = composerImpl.f(density)
    var remembered = composerImpl.P()
    val empty = i1.o_2.a
    if (densityChanged || remembered === empty) {
        remembered = a1.s3_2(density, 1)
        composerImpl.m0(remembered)
    }
    val thresholdLambda = remembered as Function1<*, *>
    composerImpl.p(false)
    val currentDensity = composerImpl.j(localDensity) as t3.c_2
    val inputs = arrayOfNulls<Any>(0)
    val save = a0.u2_2(24)
    val restore = a1.r0_2(currentDensity, confirmValueChange, thresholdLambda, 8)
    val saver = k0.n0_2(17, save, restore)
    // The c0.x_2 init lambda is rebuilt when any of four inputs changes: the initial value's
    // ordinal, the density, confirmValueChange or the threshold lambda.
    val invalid = composerImpl.d(initialValue.ordinal) or composerImpl.f(currentDensity) or
        composerImpl.f(confirmValueChange) or composerImpl.f(thresholdLambda)
    var init = composerImpl.P()
    if (invalid || init === empty) {
        init = c0.x_2(currentDensity, confirmValueChange, thresholdLambda)
        composerImpl.m0(init)
    }
    return t1.k.d(inputs, saver, init as rc.a_2, composerImpl, 0) as p7_2
}
