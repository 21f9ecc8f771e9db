/*
 * Coroutine body that calls SubscriptionViewModel.loadSubscription once per launch. The two kinds
 * run the same code; kind only sets which value the copy made by create carries. invoke builds a
 * fresh instance through create and runs invokeSuspend with unit, discarding what it returns.
 */
package app.ui2;

import com.briroza.share.app.viewModels.SubscriptionViewModel;

public final class LoadSubscriptionCoroutine extends ic.i_2 implements rc.d_2 {
    public final int kind;
    public final SubscriptionViewModel viewModel;

    public LoadSubscriptionCoroutine(SubscriptionViewModel subscriptionViewModel, gc.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final gc.c_2 create(Object obj, gc.c_2 continuation) {
        switch (this.kind) {
            case 0:
                return new LoadSubscriptionCoroutine(this.viewModel, continuation, 0);
            default:
                // Any kind other than 0 becomes 1 in the copy, so a copy never carries a kind
                // outside the range 0 to 1.
                return new LoadSubscriptionCoroutine(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LoadSubscriptionCoroutine loadSubscriptionCoroutine = (LoadSubscriptionCoroutine) create((dd.a0_2) obj, (gc.c_2) obj2);
                cc.b0_2 unit = cc.b0_2.a;
                loadSubscriptionCoroutine.invokeSuspend(unit);
                return unit;
            default:
                LoadSubscriptionCoroutine loadSubscriptionCoroutine2 = (LoadSubscriptionCoroutine) create((dd.a0_2) obj, (gc.c_2) obj2);
                cc.b0_2 unit2 = cc.b0_2.a;
                loadSubscriptionCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        cc.b0_2 unit = cc.b0_2.a;
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                hc.a_2 coroutineSingletons = hc.a_2.COROUTINE_SUSPENDED;
                fb.f_2.K(obj);
                subscriptionViewModel.loadSubscription();
                return unit;
            default:
                hc.a_2 coroutineSingletons2 = hc.a_2.COROUTINE_SUSPENDED;
                fb.f_2.K(obj);
                subscriptionViewModel.loadSubscription();
                return unit;
        }
    }
}
