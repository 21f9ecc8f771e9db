/*
 * Calls one of two subscription composables again with a stored w5.y_2 and SubscriptionViewModel.
 * Kind 0 calls AccountScreen.SubscriptionContent and any other kind calls
 * ManageSubscriptionScreen, each with 1 passed through i1.v_2.I. The kind comes from the
 * constructor's last argument.
 */
package app.ui2;

import com.briroza.share.app.viewModels.SubscriptionViewModel;

public final class ViewModelComposableCall implements rc.d_2 {
    public final int kind;
    public final w5.y_2 state;
    public final SubscriptionViewModel viewModel;

    public ViewModelComposableCall(w5.y_2 state, SubscriptionViewModel subscriptionViewModel, int i, int i2) {
        this.kind = i2;
        this.state = state;
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();
                AccountScreen.SubscriptionContent(this.state, this.viewModel, composer, i1.v_2.I(1));
                return cc.b0_2.a;
            default:
                i1.p_2 composer2 = (i1.p_2) obj;
                ((Number) obj2).intValue();
                AccountScreen.ManageSubscriptionScreen(this.state, this.viewModel, composer2, i1.v_2.I(1));
                return cc.b0_2.a;
        }
    }
}
