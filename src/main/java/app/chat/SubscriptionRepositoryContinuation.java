/*
 * Holds the suspended state of RegistrationCollector.onRegistrationResult: on resume, it stores
 * the result, sets the top bit of state and calls back into onRegistrationResult with itself as
 * the continuation.
 */
package app.chat;

import app.api.Success;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionRepositoryContinuation extends ContinuationImpl {
    public final RegistrationCollector owner;
    public Object result;
    public int state;
    public Success cachedItem;

    public SubscriptionRepositoryContinuation(RegistrationCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.onRegistrationResult(null, this);
    }
}
