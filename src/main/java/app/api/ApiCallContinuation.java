/*
 * Holds the state of one suspended call on a data.Repository: invokeSuspend stores the resumed
 * result, sets the sign bit of label, and re-enters api.execute with itself as the continuation.
 */
package app.api;

public final class ApiCallContinuation extends ic.c_2 {
    public Object result;
    public int label;

    public final data.Repository api;

    public ApiCallContinuation(data.Repository api, ic.c_2 continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return api.execute(null, this);
    }
}
