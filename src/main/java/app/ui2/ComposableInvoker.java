/*
 * Stores two callbacks and a changed mask so that one of three composables can be called again
 * with a composer. Kind 0 calls ChatScreenKt.locationPermissionDialog, kind 1 calls
 * settingsPermissionDialog, and any other kind calls AccountScreen.AuthButtons, each with the
 * callbacks in stored order.
 */
package app.ui2;

public final class ComposableInvoker implements rc.d_2 {
    public final int kind;
    public final rc.a_2 firstAction;
    public final rc.a_2 secondAction;
    public final int changed;

    public ComposableInvoker(rc.a_2 firstAction, rc.a_2 secondAction, int changed, int kind) {
        this.kind = kind;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();
                // The low bit of changed is set before the value goes through i1.v_2.I, so changed
                // 0 is passed as 1 and 6 as 7.
                ChatScreenKt.locationPermissionDialog(this.firstAction, this.secondAction, composer, i1.v_2.I(this.changed | 1));
                return cc.b0_2.a;
            case 1:
                i1.p_2 composer2 = (i1.p_2) obj;
                ((Number) obj2).intValue();
                ChatScreenKt.settingsPermissionDialog(this.firstAction, this.secondAction, composer2, i1.v_2.I(this.changed | 1));
                return cc.b0_2.a;
            default:
                ((Number) obj2).intValue();
                rc.a_2 action = this.secondAction;
                AccountScreen.AuthButtons(this.firstAction, action, (i1.p_2) obj, i1.v_2.I(this.changed | 1));
                return cc.b0_2.a;
        }
    }
}
