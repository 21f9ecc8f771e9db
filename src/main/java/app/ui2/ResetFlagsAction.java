/*
 * Callback that writes Boolean.FALSE into flagToClear and then Boolean.TRUE into flagToSet,
 * returning cc.b0_2.a.
 */
package app.ui2;

public final class ResetFlagsAction implements rc.a_2 {
    public final int variant;
    public final i1.e1_2 flagToClear;
    public final i1.e1_2 flagToSet;

    public ResetFlagsAction(i1.e1_2 flagToClear, i1.e1_2 flagToSet, int variant) {
        this.variant = variant;
        this.flagToClear = flagToClear;
        this.flagToSet = flagToSet;
    }

    @Override
    public final Object invoke() {
        // Both branches perform the same two writes, so the variant does not change the effect.
        switch (variant) {
            case 0:
                {
                    Boolean falseValue = Boolean.FALSE;
                    // The order matters: clear first, then set. If both fields refer to the same
                    // holder, it ends up TRUE.
                    flagToClear.setValue(falseValue);
                    Boolean trueValue = Boolean.TRUE;
                    flagToSet.setValue(trueValue);
                    break;
                }
            default:
                {
                    Boolean falseValue = Boolean.FALSE;
                    flagToClear.setValue(falseValue);
                    Boolean trueValue = Boolean.TRUE;
                    flagToSet.setValue(trueValue);
                    break;
                }
        }
        return cc.b0_2.a;
    }
}
