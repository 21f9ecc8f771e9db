/*
 * A continuation with an empty context that only records the value it is resumed with.
 */
package app.coroutine;

import app.context.Continuation;
import app.context.CoroutineContext;
import app.context.EmptyCoroutineContext;
import app.frame.CoroutineFrame;

public final class SafeContinuation implements Continuation {
    public Object result;
    public CoroutineFrame scope;
    public Continuation delegate;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate = null;
        this.result = obj;
    }
}
