/*
 * Calls ChatScreenKt.unreadBadge again with the stored count on the given composer, always passing
 * 1 through i1.v_2.I and returning unit.
 */
package app.ui2;

public final class IntComposableCall implements rc.d_2 {
    public final int count;

    public IntComposableCall(int count, int i) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.p_2 composer = (i1.p_2) obj;
        ((Number) obj2).intValue();
        ChatScreenKt.unreadBadge(this.count, composer, i1.v_2.I(1));
        return cc.b0_2.a;
    }
}
