/*
 * Calls AccountScreen.RewardsStats again with the two stored counts on the given composer, passing
 * 1 through i1.v_2.I and returning unit.
 */
package app.ui2;

public final class PairComposableCall implements rc.d_2 {
    public final int firstCount;
    public final int secondCount;

    public PairComposableCall(int firstCount, int secondCount, int i) {
        this.firstCount = firstCount;
        this.secondCount = secondCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.p_2 composer = (i1.p_2) obj;
        ((Number) obj2).intValue();
        AccountScreen.RewardsStats(this.firstCount, this.secondCount, composer, i1.v_2.I(1));
        return cc.b0_2.a;
    }
}
