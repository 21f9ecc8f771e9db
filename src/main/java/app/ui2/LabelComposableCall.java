/*
 * Wraps one string and, by kind, draws it with one of five composables. Kind 0 renders it as text
 * directly, kinds 1 to 3 call SectionHeader, ReferralCodeCard or IconMessage, and any other kind
 * calls BulletItem. The one-argument constructor fixes kind 0, and the other constructor takes
 * kind from its third argument.
 */
package app.ui2;

import app.flow.f8_2;
import theme.AppFonts;

public final class LabelComposableCall implements rc.d_2 {
    public final int kind;
    public final String text;

    public LabelComposableCall(String text) {
        this.kind = 0;
        this.text = text;
    }

    public LabelComposableCall(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                i1.p_2 composer = (i1.p_2) obj;
                int intValue = (Integer) obj2;
                // changed is false only when the low two bits equal 2: inputs of 2 or 6 give
                // false, while 0, 1 or 3 give true. forced is the lowest bit on its own.
                boolean changed = (intValue & 3) != 2;
                int forced = intValue & 1;
                i1.u_2 composerImpl = (i1.u_2) composer;
                if (composerImpl.S(forced, changed)) {
                    l3.l fontFamily = AppFonts.fontFamily;
                    long fontSize = l5.g_2.x(13);
                    long color = d2.u_2.d;
                    h3.n0_2 textStyle = new h3.n0_2(0L, 0L, null, null, 0L, 0, 0L, new h3.x_2(false), 16252927);
                    // Only this.text differs between calls; the font family, size, color and style
                    // are fixed.
                    f8_2.b(this.text, null, color, fontSize, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 12607872, 0, 130922);
                } else {
                    composerImpl.V();
                }
                return cc.b0_2.a;
            case 1:
                i1.p_2 composer2 = (i1.p_2) obj;
                ((Number) obj2).intValue();
                AccountScreensKt.SectionHeader(this.text, composer2, i1.v_2.I(1));
                return cc.b0_2.a;
            case 2:
                i1.p_2 composer3 = (i1.p_2) obj;
                ((Number) obj2).intValue();
                AccountScreen.ReferralCodeCard(this.text, composer3, i1.v_2.I(1));
                return cc.b0_2.a;
            case 3:
                i1.p_2 composer4 = (i1.p_2) obj;
                ((Number) obj2).intValue();
                AccountScreen.IconMessage(this.text, composer4, i1.v_2.I(1));
                return cc.b0_2.a;
            default:
                i1.p_2 composer5 = (i1.p_2) obj;
                ((Number) obj2).intValue();
                // BulletItem gets 7 through i1.v_2.I, where the other kinds pass 1.
                AccountScreen.BulletItem(this.text, composer5, i1.v_2.I(7));
                return cc.b0_2.a;
        }
    }
}
