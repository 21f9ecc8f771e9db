/*
 * Calls AccountScreen.drawPlanOptionCard again with three stored strings, three flags and a click
 * callback on the given composer. The changed value is always the literal 14155777 passed through
 * i1.v_2.I, whatever the caller supplies, and the call returns unit.
 */
package app.ui2;

public final class StringComposableCall implements rc.d_2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final boolean firstFlag;
    public final rc.a_2 onClick;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public StringComposableCall(String str, String str2, String str3, boolean z, rc.a_2 onClick, boolean z2, boolean z3, int i) {
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.firstFlag = z;
        this.onClick = onClick;
        this.secondFlag = z2;
        this.thirdFlag = z3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.p_2 composer = (i1.p_2) obj;
        ((Number) obj2).intValue();
        boolean z = this.firstFlag;
        AccountScreen.drawPlanOptionCard(this.firstText, this.secondText, this.thirdText, z, this.onClick, this.secondFlag, this.thirdFlag, composer, i1.v_2.I(14155777));
        return cc.b0_2.a;
    }
}
