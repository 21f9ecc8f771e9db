/*
 * Content callback that draws one of two children depending on isSending. Each child sits in its
 * own group, opened by b0 with a distinct integer and closed with p(false). The whole body runs
 * only when composerImpl.S returns true.
 */
package app.ui2;

import app.theme.AppColors;

import com.briroza.share.app.R;

import app.flow.r5_2;

public final class SendButtonContent implements rc.d_2 {
    public final boolean isSending;

    public SendButtonContent(boolean isSending) {
        this.isSending = isSending;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.p_2 composer = (i1.p_2) obj;
        int changed = (Integer) obj2;
        // Low two bits equal to 2 make notSkippable false; bit 0 is passed as force.
        boolean notSkippable = (changed & 3) != 2;
        int force = changed & 1;
        i1.u_2 composerImpl = (i1.u_2) composer;
        if (composerImpl.S(force, notSkippable)) {
            w1.n_2 modifierCompanion = w1.n_2.b;
            // Show a progress indicator while sending, otherwise the send icon.
            if (isSending) {
                // The two branches pass different constants to b0, so they never open a group with
                // the same key; each branch must end with p(false).
                composerImpl.b0(-740220604);
                // Size 28 and AppColors.accent here, versus size 33 and the label "Send" in the
                // other branch.
                r5_2.a(g0.u1_2.m(modifierCompanion, 28), AppColors.accent, 0.0F, 0L, 0, 0.0F, composerImpl, 6, 60);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-740114460);
                a0.v_2.c(a.a_2.L(R.drawable.ic_send, composerImpl, 0), "Send", g0.u1_2.m(modifierCompanion, 33), null,
                        null, 0.0F, null, composerImpl, i2.c_2.$stable | 0x1b0, 120);
                composerImpl.p(false);
            }
        } else {
            composerImpl.V();
        }
        return cc.b0_2.a;
    }
}
