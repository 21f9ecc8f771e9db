/*
 * Writes a fixed int into the stored state each time it runs: kind 0 writes 1 and any other kind
 * writes 2. The state must be an i1.k1_2, or the cast fails.
 */
package app.ui2;

public final class StateSetterAction implements rc.a_2 {
    public final int kind;
    public final i1.d1_2 state;

    public StateSetterAction(i1.d1_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((i1.k1_2) this.state).i(1);
                return cc.b0_2.a;
            default:
                ((i1.k1_2) this.state).i(2);
                return cc.b0_2.a;
        }
    }
}
