/*
 * Holds every argument of a ConfirmDialog call and replays them when invoked with a composer, with
 * the second action text fixed to "Cancel".
 */
package app.data;

public final class CancelButtonLambda implements rc.d_2 {
    public final boolean visible;
    public final i2.c_2 icon;
    public final String title;
    public final String message;
    public final String singleAction;
    public final long timeoutMillis;
    public final rc.a_2 onCancel;
    public final rc.a_2 onDismiss;
    public final int changedBits;
    public CancelButtonLambda(boolean visible, i2.c_2 icon, String title, String message, String singleAction, long timeoutMillis, rc.a_2 onCancel, rc.a_2 onDismiss, int changedBits){
        this.visible = visible;
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.singleAction = singleAction;
        this.timeoutMillis = timeoutMillis;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be an Integer or the cast throws; its value is otherwise
        // ignored.
        i1.p_2 composer = (i1.p_2) composerArg; ((Integer) changedArg).intValue();
        // The lowest bit of changedBits is forced on before i1.v_2.I; e.g. 6 becomes 7, while 7
        // stays 7.
        int param = i1.v_2.I(changedBits|1);
        SharedComponentsKt.ConfirmDialog(visible, icon, title, message, singleAction,"Cancel", timeoutMillis, onCancel, onDismiss, composer, param);
        return cc.b0_2.a;
    }
}
