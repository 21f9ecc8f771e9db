/*
 * A two-argument composable callback that pairs two strings with one of five display helpers
 * chosen by mode. Modes 0 to 2 call AccountScreensKt title helpers with I(1); mode 3 and any other
 * value call AccountScreen helpers with I(49). The Integer argument is unboxed but never used.
 */
package app.ui2;

public final class NavActionInvoker implements rc.d_2 {
    public final String label;
    public final int mode;
    public final String route;

    /**
     * The first string is stored as route and the second as label, and both are passed in that
     * order to every helper. The third int is never read.
     */
    public NavActionInvoker(String str, String str2, int i, int mode) {
        this.mode = mode;
        this.route = str;
        this.label = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.p_2 composer = (i1.p_2) obj;
        switch (this.mode) {
            case 0:
                {
                    ((Integer) obj2).intValue();
                    int changed = i1.v_2.I(1);
                    AccountScreensKt.TitleAndBody(this.route, this.label, composer, changed);
                    return cc.b0_2.a;
                }
            case 1:
                {
                    ((Integer) obj2).intValue();
                    int changed = i1.v_2.I(1);
                    AccountScreensKt.TitleWithCaption(this.route, this.label, composer, changed);
                    return cc.b0_2.a;
                }
            case 2:
                {
                    ((Integer) obj2).intValue();
                    int changed = i1.v_2.I(1);
                    AccountScreensKt.TitleWithSubtitle(this.route, this.label, composer, changed);
                    return cc.b0_2.a;
                }
            case 3:
                ((Integer) obj2).intValue();
                // Modes 3 and default pass a fixed 49 rather than 1.
                AccountScreen.showLabeledValue(this.route, this.label, composer, i1.v_2.I(49));
                return cc.b0_2.a;
            default:
                {
                    ((Integer) obj2).intValue();
                    int changed = i1.v_2.I(49);
                    AccountScreen.showInfoRow(this.route, this.label, composer, changed);
                    return cc.b0_2.a;
                }
        }
    }
}
