/*
 * Suspending step whose work happens in invokeSuspend, with two behaviours chosen by variant and
 * shared through two i1.e1_2 holders. Variant 0 copies the data field of the UserSessionData in
 * firstState into secondState. Variant 1 writes a price id into firstState when it holds null: the
 * id comes from the subscription that dc.m_2.U0 selects from the SubscriptionUiState in
 * secondState. create builds a new instance with the same holders and variant. invoke runs that
 * copy's invokeSuspend with the unit value and returns unit.
 */
package app.ui2;

import app.chat.SubscriptionUiState;
import app.chat.UserSessionData;

import com.briroza.share.app.modelClass.responseModel.SubscriptionData;

public final class SubscriptionLoader extends ic.i_2 implements rc.d_2 {
    public final int variant;
    /**
     * Holds a UserSessionData in variant 0, and a String price id or null in variant 1.
     */
    public final i1.e1_2 firstState;
    /**
     * Target of the copy in variant 0; in variant 1 it holds the SubscriptionUiState and is only
     * read.
     */
    public final i1.e1_2 secondState;

    public SubscriptionLoader(i1.e1_2 firstState, i1.e1_2 secondState, gc.c_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final gc.c_2 create(Object obj, gc.c_2 continuation) {
        // The new instance shares both holders with this one, so its writes reach the same state;
        // obj is not used.
        switch (variant) {
            case 0:
                {
                    i1.e1_2 secondState = this.secondState;
                    return new SubscriptionLoader(this.firstState, secondState, continuation, 0);
                }
            default:
                {
                    i1.e1_2 secondState = this.secondState;
                    return new SubscriptionLoader(this.firstState, secondState, continuation, 1);
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        dd.a0_2 scope = (dd.a0_2) obj;
        gc.c_2 continuation = (gc.c_2) obj2;
        switch (variant) {
            case 0:
                {
                    // The value returned by invokeSuspend is ignored, and invoke returns unit in
                    // every case.
                    SubscriptionLoader loader = (SubscriptionLoader) create(scope, continuation);
                    cc.b0_2 unit = cc.b0_2.a;
                    loader.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    SubscriptionLoader loader = (SubscriptionLoader) create(scope, continuation);
                    cc.b0_2 unit = cc.b0_2.a;
                    loader.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        cc.b0_2 unit = cc.b0_2.a;
        i1.e1_2 firstState = this.firstState;
        i1.e1_2 secondState = this.secondState;
        switch (variant) {
            case 0:
                {
                    // fb.f_2.K is applied to the incoming result before either holder is read.
                    fb.f_2.K(result);
                    // Reads firstState at call time; a value that is not a UserSessionData throws
                    // ClassCastException.
                    secondState.setValue(((UserSessionData) firstState.getValue()).data);
                    return unit;
                }
            default:
                {
                    fb.f_2.K(result);
                    // Preselect the first plan's price when nothing is selected yet.
                    if ((String) firstState.getValue() == null
                            && !((SubscriptionUiState) secondState.getValue()).subscriptions.isEmpty()) {
                        // U0 runs only after the isEmpty check, so it never receives an empty list
                        // here. For example, with two plans and firstState null, firstState takes
                        // the price id of the plan U0 returns; a non-null firstState is left as it
                        // is.
                        firstState.setValue(((SubscriptionData) dc.m_2.U0(
                                ((SubscriptionUiState) secondState.getValue()).subscriptions)).getPrice_id());
                    }
                    return unit;
                }
        }
    }
}
