/*
 * Resumes a suspended token fetch by recording the resumed value and setting label's sign bit. It
 * then calls owner.fetchToken again with this object as the continuation.
 */
package app.data;

public final class SuspendInvokeContinuation extends ic.c_2 {
    public Object result;
    public int label;
    public final FcmTokenFetcher owner;
    public SuspendInvokeContinuation(FcmTokenFetcher owner, ic.c_2 c) {
        super(c);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchToken(this);
    }
}
