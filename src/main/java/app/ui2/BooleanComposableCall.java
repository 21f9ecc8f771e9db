/*
 * Holds the seven arguments of an AccountScreen.AvailableRewards call so it can be run again later
 * as a function of a composer and an int. invoke casts the first argument to the composer and
 * reads the second only as a Number, discarding its value. It always passes 1 through i1.v_2.I and
 * returns the shared unit value.
 */
package app.ui2;

public final class BooleanComposableCall implements rc.d_2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int count;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final rc.a_2 onFirstClick;
    public final rc.a_2 onSecondClick;

    public BooleanComposableCall(boolean z, boolean z2, int i, boolean z3, boolean z4, rc.a_2 onFirstClick, rc.a_2 onSecondClick, int i2) {
        this.firstFlag = z;
        this.count = i;
        this.secondFlag = z2;
        this.onFirstClick = onFirstClick;
        this.thirdFlag = z3;
        this.onSecondClick = onSecondClick;
        this.fourthFlag = z4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.p_2 composer = (i1.p_2) obj;
        ((Number) obj2).intValue();
        AccountScreen.AvailableRewards(this.firstFlag, this.secondFlag, this.count, this.thirdFlag, this.fourthFlag, this.onFirstClick, this.onSecondClick, composer, i1.v_2.I(1));
        return cc.b0_2.a;
    }
}
