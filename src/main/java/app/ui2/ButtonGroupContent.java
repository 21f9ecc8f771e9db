/*
 * A two-argument composable callback that renders one stored content lambda in a way chosen by
 * mode. Modes 0 to 3 and the default branch hand content to f1.j_2.l together with a slot taken
 * from AccountScreensKt or SharedComponentsKt. Mode 4 calls ChatScreenKt.retryButton. Mode 5 emits
 * a full-width box node and places an f1.j_2.c container inside it that wraps the content. Every
 * mode except 4 first tests the Integer's low bits through the composer's S method and calls V()
 * instead of rendering when that test returns false.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import app.data.SharedComponentsKt;

public final class ButtonGroupContent implements rc.d_2 {
    public final rc.a_2 content;
    /**
     * mode selects the branch in invoke: 0 to 3, or any value other than 4 and 5, picks a slot; 4
     * shows the retry button; 5 builds the boxed container.
     */
    public final int mode;

    /**
     * The byte parameter is never read. What sets this constructor apart from the two-argument one
     * is only its parameter list, and here mode is taken from the caller.
     */
    public ButtonGroupContent(rc.a_2 content, int mode, byte b) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.p_2 composer = (i1.p_2) obj;
        Integer integer = (Integer) obj2;
        q1.d_2 slot;
        switch (this.mode) {
            case 0:
                {
                    int intValue = integer;
                    // z2 is false only when the low two bits equal 2: for example, 6 (binary 110)
                    // gives false and 7 gives true. Bit 0 is passed on separately as i.
                    boolean z2 = (intValue & 3) != 2;
                    int i = intValue & 1;
                    i1.u_2 composerImpl = (i1.u_2) composer;
                    // When S returns false, nothing is emitted and V() is called instead; the same
                    // check guards every branch except mode 4.
                    if (composerImpl.S(i, z2)) {
                        slot = AccountScreensKt.composableSlot08;
                        // Modes 0 to 3 and the default branch differ only in the slot handed to
                        // f1.j_2.l. The content lambda, the nulls, false and the two trailing ints
                        // stay the same.
                        f1.j_2.l(this.content, null, false, null, null, null, slot, composerImpl, 805306368, 510);
                    } else {
                        composerImpl.V();
                    }
                    return cc.b0_2.a;
                }
            case 1:
                {
                    int intValue = integer;
                    boolean z2 = (intValue & 3) != 2;
                    int i = intValue & 1;
                    i1.u_2 composerImpl = (i1.u_2) composer;
                    if (composerImpl.S(i, z2)) {
                        slot = AccountScreensKt.composableSlot09;
                        f1.j_2.l(this.content, null, false, null, null, null, slot, composerImpl, 805306368, 510);
                    } else {
                        composerImpl.V();
                    }
                    return cc.b0_2.a;
                }
            case 2:
                {
                    int intValue = integer;
                    boolean z2 = (intValue & 3) != 2;
                    int i = intValue & 1;
                    i1.u_2 composerImpl = (i1.u_2) composer;
                    if (composerImpl.S(i, z2)) {
                        slot = AccountScreensKt.composableSlot12;
                        f1.j_2.l(this.content, null, false, null, null, null, slot, composerImpl, 805306368, 510);
                    } else {
                        composerImpl.V();
                    }
                    return cc.b0_2.a;
                }
            case 3:
                {
                    int intValue = integer;
                    boolean z2 = (intValue & 3) != 2;
                    int i = intValue & 1;
                    i1.u_2 composerImpl = (i1.u_2) composer;
                    if (composerImpl.S(i, z2)) {
                        slot = AccountScreensKt.composableSlot13;
                        f1.j_2.l(this.content, null, false, null, null, null, slot, composerImpl, 805306368, 510);
                    } else {
                        composerImpl.V();
                    }
                    return cc.b0_2.a;
                }
            case 4:
                // Mode 4 skips the bit test. The Integer is only null-checked by getClass, and
                // retryButton receives I(1) rather than any bits from the argument.
                integer.getClass();
                ChatScreenKt.retryButton(this.content, composer, i1.v_2.I(1));
                return cc.b0_2.a;
            case 5:
                {
                    int intValue = integer;
                    boolean z2 = (intValue & 3) != 2;
                    int i = intValue & 1;
                    i1.u_2 composerImpl = (i1.u_2) composer;
                    if (composerImpl.S(i, z2)) {
                        w1.n_2 base = w1.n_2.b;
                        Modifier modifier = g0.c_2.x(g0.u1_2.c(base, 1.0f), 16, 0.0f, 2);
                        u2.t0_2 boxPolicy = g0.p_2.d(w1.c_2.n, false);
                        // The hash of the composer's T and the l() result are captured before the
                        // node is started, and both are written into it below.
                        int hashCode = Long.hashCode(composerImpl.T);
                        i1.s1_2 ref = composerImpl.l();
                        Modifier modifierC = w1.a_2.c(modifier, composerImpl);
                        w2.g_2.m.getClass();
                        w2.z_2 nodeFactory = w2.f_2.b;
                        // f0 starts the node. When the composer's S flag is set, a new node is
                        // made from nodeFactory with k; otherwise p0 is called. The setters below
                        // run in both cases.
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        // The policy, the l() result, the hash, the g entry and the modifier are
                        // each written under their own w2.f_2 key, in the same order used by mode
                        // 0 of CardContent.
                        i1.v_2.F(composerImpl, boxPolicy, w2.f_2.e);
                        i1.v_2.F(composerImpl, ref, w2.f_2.d);
                        i1.v_2.w(composerImpl, hashCode, w2.f_2.f);
                        i1.v_2.B(composerImpl, w2.f_2.g);
                        i1.v_2.F(composerImpl, modifierC, w2.f_2.c);
                        // The box's single child is f1.j_2.c with a full-width modifier,
                        // n0.i_2.a(20), values from f1.j_2.n and f1.j_2.o, and a q1.e_2.d block
                        // that wraps content in g1.t0_2 with tag 2.
                        f1.j_2.c(g0.u1_2.c(base, 1.0f), n0.i_2.a(20), f1.j_2.n(d2.u_2.f, 0L, composerImpl, 6, 14), f1.j_2.o(8, 62), null, q1.e_2.d(-1444560743, new g1.t0_2(this.content, 2), composerImpl), composerImpl, 196614, 16);
                        // p(true) ends the node started by f0 above, pairing with it.
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return cc.b0_2.a;
                }
            default:
                {
                    int intValue = integer;
                    boolean z2 = (intValue & 3) != 2;
                    int i = intValue & 1;
                    i1.u_2 composerImpl = (i1.u_2) composer;
                    if (composerImpl.S(i, z2)) {
                        slot = SharedComponentsKt.componentLambda1;
                        f1.j_2.l(this.content, null, false, null, null, null, slot, composerImpl, 805306368, 510);
                    } else {
                        composerImpl.V();
                    }
                    return cc.b0_2.a;
                }
        }
    }

    // The two-argument form always renders the retry button.
    public ButtonGroupContent(rc.a_2 content, int i) {
        // The int parameter is never read, and mode is fixed to the value handled by the branch
        // without a bit test.
        this.mode = 4;
        this.content = content;
    }
}
