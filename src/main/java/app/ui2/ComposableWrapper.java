/*
 * A two-argument composable callback that replays one of two calls using stored arguments. Mode 0
 * calls AccountScreen.showActionButtons with the flag and two actions; any other mode calls
 * w4.e_2.c with the flag, an s3.j_2 and a z0.p0_2. In both branches the Integer argument is
 * ignored.
 */
package app.ui2;

public final class ComposableWrapper implements rc.d_2 {
    public final boolean flag;
    /**
     * first and second are typed by mode: two rc.a_2 actions in mode 0, or an s3.j_2 and a z0.p0_2
     * otherwise. A mismatch fails with ClassCastException in invoke.
     */
    public final Object first;
    public final Object second;
    public final int mode;
    public final int changedFlags;

    public ComposableWrapper(int changedFlags, int mode, Object obj, Object obj2, boolean z) {
        this.mode = mode;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                rc.a_2 firstAction = (rc.a_2) this.first;
                rc.a_2 secondAction = (rc.a_2) this.second;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on: for example, changedFlags 4 is passed as I(5). The other
                // branch does the same.
                int changed = i1.v_2.I(this.changedFlags | 1);
                AccountScreen.showActionButtons(this.flag, firstAction, secondAction, (i1.p_2) obj, changed);
                return cc.b0_2.a;
            default:
                s3.j_2 target = (s3.j_2) this.first;
                z0.p0_2 actionBlock = (z0.p0_2) this.second;
                ((Integer) obj2).intValue();
                int changed2 = i1.v_2.I(this.changedFlags | 1);
                w4.e_2.c(this.flag, target, actionBlock, (i1.p_2) obj, changed2);
                return cc.b0_2.a;
        }
    }
}
