/*
 * Captures the arguments for InfoDialog and replays them with a composer when invoked.
 */
package app.data;

public final class ChangedLambda implements rc.d_2 {
    public final boolean visible;
    public final int changed;
    public final int defaults;

    /**
     * Parameter order is changed, defaults, visible, unlike the field order.
     */
    public ChangedLambda(int changed, int defaults, boolean visible) {
        this.visible = visible;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i1.p_2 composer = (i1.p_2) composerArg; ((Integer) changedArg).intValue();
        // Only changed has its lowest bit set; defaults is passed as given.
        int param = i1.v_2.I(changed | 1);
        SharedComponentsKt.InfoDialog(visible, composer, param, defaults);
        return cc.b0_2.a;
    }
}
