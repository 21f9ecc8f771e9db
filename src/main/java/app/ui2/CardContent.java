/*
 * A two-argument composable callback with three shapes, where the constructor used fixes mode and
 * the types stored in first, second and third. Mode 0 optionally emits a column containing
 * f1.j_2.f and a v4_2.a block built from a list, a screen state and a navigator. Mode 1 replays
 * PaymentScreens.showCard. Mode 2 replays AccountScreen.showProfileHeader with three strings.
 * invoke casts the generic fields according to mode, so mode and field types must stay in step.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import com.briroza.share.app.modelClass.responseModel.CardData;

import app.flow.v4_2;

import java.util.List;

public final class CardContent implements rc.d_2 {
    /**
     * first, second and third hold the list, state and navigator in mode 0; the card data and two
     * actions in mode 1; and three strings in mode 2. Any other pairing fails with
     * ClassCastException in invoke.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final int mode;

    /**
     * The int parameter is never read. This constructor sets mode 2, which invoke handles in its
     * default branch.
     */
    public CardContent(int i, String str, String str2, String str3, boolean z) {
        this.mode = 2;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    List list = (List) this.first;
                    w5.t_2 screenState = (w5.t_2) this.second;
                    w5.y_2 appNavigator = (w5.y_2) this.third;
                    i1.p_2 composer = (i1.p_2) obj;
                    int intValue = (Integer) obj2;
                    boolean z2 = (intValue & 3) != 2;
                    int i = intValue & 1;
                    i1.u_2 composerImpl = (i1.u_2) composer;
                    // As in the other callbacks, the low two bits of the Integer gate rendering,
                    // and V() is called when S returns false.
                    if (composerImpl.S(i, z2)) {
                        // Whichever value flag has, b0 is called once with a branch-specific key
                        // and p(false) once, so the true and false paths each open and close their
                        // own group.
                        if (this.flag) {
                            composerImpl.b0(-1762404772);
                            // The column policy comes from g0.w_2.a with g0.i_2.c and w1.c_2.z.
                            // The node then goes through the same f0, k-or-p0 and setter sequence
                            // as mode 5 of ButtonGroupContent.
                            g0.x_2 measurePolicy = g0.w_2.a(g0.i_2.c, w1.c_2.z, composerImpl, 0);
                            int hashCode = Long.hashCode(composerImpl.T);
                            i1.s1_2 ref = composerImpl.l();
                            Modifier modifier = w1.a_2.c(w1.n_2.b, composerImpl);
                            w2.g_2.m.getClass();
                            w2.z_2 nodeFactory = w2.f_2.b;
                            composerImpl.f0();
                            if (composerImpl.S) {
                                composerImpl.k(nodeFactory);
                            } else {
                                composerImpl.p0();
                            }
                            i1.v_2.F(composerImpl, measurePolicy, w2.f_2.e);
                            i1.v_2.F(composerImpl, ref, w2.f_2.d);
                            i1.v_2.w(composerImpl, hashCode, w2.f_2.f);
                            i1.v_2.B(composerImpl, w2.f_2.g);
                            i1.v_2.F(composerImpl, modifier, w2.f_2.c);
                            // Two children are emitted in order: f1.j_2.f with 0.8f and
                            // d2.c0_2.d(4292927712L), then v4_2.a, whose block builds a1.n0_2 from
                            // the list, state and navigator with tag 4.
                            f1.j_2.f(null, 0.8f, d2.c0_2.d(4292927712L), composerImpl, 432, 1);
                            v4_2.a(null, d2.u_2.f, 0L, 0.0f, null, q1.e_2.d(-1033723078, new a1.n0_2(list, screenState, appNavigator, 4), composerImpl), composerImpl, 196656);
                            // p(true) ends the column node and p(false) then closes the b0 group;
                            // these two calls must stay in this order.
                            composerImpl.p(true);
                            composerImpl.p(false);
                        } else {
                            composerImpl.b0(-1759879264);
                            composerImpl.p(false);
                        }
                    } else {
                        composerImpl.V();
                    }
                    return cc.b0_2.a;
                }
            case 1:
                {
                    CardData cardData = (CardData) this.first;
                    rc.a_2 firstAction = (rc.a_2) this.second;
                    rc.a_2 secondAction = (rc.a_2) this.third;
                    i1.p_2 composer = (i1.p_2) obj;
                    ((Integer) obj2).intValue();
                    // The Integer argument is ignored, and showCard receives a fixed I(1). The
                    // branch breaks to the shared return after the switch.
                    int changed = i1.v_2.I(1);
                    PaymentScreens.showCard(cardData, this.flag, firstAction, secondAction, composer, changed);
                    break;
                }
            default:
                {
                    String title = (String) this.first;
                    String subtitle = (String) this.second;
                    String detail = (String) this.third;
                    i1.p_2 composer = (i1.p_2) obj;
                    ((Integer) obj2).intValue();
                    // Like mode 1, this branch passes a fixed I(1) rather than anything taken from
                    // the Integer argument.
                    int changed = i1.v_2.I(1);
                    AccountScreen.showProfileHeader(title, subtitle, detail, this.flag, composer, changed);
                    break;
                }
        }
        return cc.b0_2.a;
    }

    /**
     * This constructor sets mode 0, where flag decides whether the column is emitted at all.
     */
    public CardContent(boolean z, List list, w5.t_2 screenState, w5.y_2 appNavigator) {
        this.mode = 0;
        this.flag = z;
        this.first = list;
        this.second = screenState;
        this.third = appNavigator;
    }

    /**
     * This constructor sets mode 1, and its trailing int is never read.
     */
    public CardContent(CardData cardData, boolean z, rc.a_2 firstAction, rc.a_2 secondAction, int i) {
        this.mode = 1;
        this.first = cardData;
        this.flag = z;
        this.second = firstAction;
        this.third = secondAction;
    }
}
