/*
 * Replays AccountScreensKt.GiftUnlockedDialog for variant 0, or AccountScreen.SubscriptionDoneBar
 * for any other variant, with the captured onClick callback and the stored changed bits.
 */
package app.ui2;

public final class ScreenUpdateLambda implements rc.d_2 {
    public final int variant;
    public final rc.a_2 onClick;
    public final int changed;

    public ScreenUpdateLambda(int changed, int variant, rc.a_2 onClick) {
        this.variant = variant;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // Only the composer is taken from the arguments; obj2 is not read.
        i1.p_2 composer = (i1.p_2) obj;
        switch (variant) {
            case 0:
                {
                    // changed | 1 forces bit 0 on a copy, e.g. 2 becomes 3, so the stored value is
                    // the same on every replay.
                    int updatedChanged = i1.v_2.I(changed | 1);
                    AccountScreensKt.GiftUnlockedDialog(this.onClick, composer, updatedChanged);
                    break;
                }
            default:
                {
                    int updatedChanged = i1.v_2.I(changed | 1);
                    AccountScreen.SubscriptionDoneBar(this.onClick, composer, updatedChanged);
                    break;
                }
        }
        return cc.b0_2.a;
    }
}
