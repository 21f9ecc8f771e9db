/*
 * Content callback that draws one row: an icon from iconRes sized 14 and tinted with tint, then
 * the status constant's name in the same tint at font size 11 using AppFonts.bodyFont. The row
 * node is set up directly here. Its policy from g0.o1_2.a, local map, composite key and modifier
 * are written through i1.v_2, then the two children are emitted. composerImpl.p(true) closes the
 * row.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import app.theme.AppFonts;

import app.flow.c3_2;
import app.flow.f8_2;

public final class ReportHeaderContent implements rc.d_2 {
    public final int iconRes;
    public final long tint;
    /**
     * Only status.name() is displayed, so the text is the enum constant exactly as declared.
     */
    public final ReportStatus status;

    public ReportHeaderContent(int iconRes, long tint, ReportStatus status) {
        this.iconRes = iconRes;
        this.tint = tint;
        this.status = status;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.p_2 composer = (i1.p_2) obj;
        int changed = (Integer) obj2;
        // Same skip rule as elsewhere: low two bits equal to 2 give false; bit 0 becomes force.
        boolean notSkippable = (changed & 3) != 2;
        int force = changed & 1;
        i1.u_2 composerImpl = (i1.u_2) composer;
        if (composerImpl.S(force, notSkippable)) {
            w1.g_2 verticalAlignment = w1.c_2.x;
            g0.e_2 arrangement = g0.i_2.d;
            // The same 14 feeds both the row modifier (g0.c_2.w with 3) and the icon size
            // (g0.u1_2.m).
            float iconSize = 14;
            w1.n_2 modifierCompanion = w1.n_2.b;
            Modifier rowModifier = g0.c_2.w(modifierCompanion, iconSize, 3);
            g0.q1_2 rowPolicy = g0.o1_2.a(arrangement, verticalAlignment, composerImpl, 54);
            // Long.hashCode XORs the high and low 32-bit halves of composerImpl.T to produce the
            // int key.
            int compositeKey = Long.hashCode(composerImpl.T);
            i1.s1_2 localMap = composerImpl.l();
            Modifier materializedModifier = w1.a_2.c(rowModifier, composerImpl);
            w2.g_2.m.getClass();
            w2.z_2 nodeFactory = w2.f_2.b;
            // f0 here pairs with the p(true) at the end of this branch; the node setup and both
            // children are emitted between them.
            composerImpl.f0();
            // Create a new row node when inserting, otherwise reuse the existing one.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            // These writes run after the insert-or-reuse choice above and before the icon and text
            // are added, each tagged with its own w2.f_2 key.
            i1.v_2.F(composerImpl, rowPolicy, w2.f_2.e);
            i1.v_2.F(composerImpl, localMap, w2.f_2.d);
            i1.v_2.w(composerImpl, compositeKey, w2.f_2.f);
            i1.v_2.B(composerImpl, w2.f_2.g);
            i1.v_2.F(composerImpl, materializedModifier, w2.f_2.c);
            i2.c_2 painter = a.a_2.L(iconRes, composerImpl, 0);
            Modifier iconModifier = g0.u1_2.m(modifierCompanion, iconSize);
            int iconFlags = i2.c_2.$stable | 0x1b0;
            long tint = this.tint;
            // The icon gets a null content description; 0x1b0 is added to $stable as its flags.
            c3_2.a(painter, null, iconModifier, tint, composerImpl, iconFlags, 0);
            String statusName = status.name();
            long fontSize = l5.g_2.x(11);
            l3.l font = AppFonts.bodyFont;
            // The text modifier is built by g0.c_2.z with 4 as its first value and 14 as its last;
            // 24624 and 261992 are passed unchanged.
            f8_2.b(statusName, g0.c_2.z(modifierCompanion, 4, 0.0F, 0.0F, 0.0F, 14), tint, fontSize, null, font, 0L,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 24624, 0, 261992);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        return cc.b0_2.a;
    }
}
