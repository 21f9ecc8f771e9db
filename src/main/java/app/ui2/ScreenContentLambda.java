/*
 * Deferred call to AccountScreen.PlanOption that replays the captured showDialog flag, title,
 * subtitle, message, isVisible flag and onDismiss callback with the composer it is invoked with.
 */
package app.ui2;

public final class ScreenContentLambda implements rc.d_2 {
    public final boolean showDialog;
    public final String title;
    public final String subtitle;
    public final String message;
    public final boolean isVisible;
    public final rc.a_2 onDismiss;

    public ScreenContentLambda(boolean showDialog, String title, String subtitle, String message, boolean isVisible,
            rc.a_2 onDismiss, int flags) {
        this.showDialog = showDialog;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.isVisible = isVisible;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.p_2 composer = (i1.p_2) obj;
        // The bits come from i1.v_2.I(1), a fixed input, so every replay passes the same value
        // regardless of how this instance was created.
        int changed = i1.v_2.I(1);
        // obj2 is not read; only the composer is taken from the arguments.
        AccountScreen.PlanOption(this.showDialog, this.title, this.subtitle, this.message, this.isVisible,
                this.onDismiss, composer, changed);
        return cc.b0_2.a;
    }
}
