/*
 * Holds the suspended state of StripeEventCollector.handleEvent: when resumed, it saves the result
 * in data, sets the top bit of state and re-enters handleEvent with itself as the continuation.
 */
package app.chat;

import app.api.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportRepositoryContinuation extends ContinuationImpl {
    public final StripeEventCollector owner;
    public Object data;
    public Result result;
    public int state;

    public ReportRepositoryContinuation(StripeEventCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        this.state |= Integer.MIN_VALUE;
        return owner.handleEvent(null, this);
    }
}
