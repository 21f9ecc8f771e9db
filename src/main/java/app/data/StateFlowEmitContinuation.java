/*
 * Holds the resumed value and label for a suspended collector. On resumption it calls emit with a
 * null value and this object as the continuation.
 */
package app.data;

public final class StateFlowEmitContinuation extends ic.c_2 {
    public Object result;
    public int label;
    public final e5.p_2 collectorAlias;

    public StateFlowEmitContinuation(e5.p_2 collector, gc.c_2 c) {
        super(c);
        this.collectorAlias = collector;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return collectorAlias.emit(null, this);
    }
}
