/*
 * Writes the message of a failure from subscription work into SubscriptionViewModel's uiState.
 * invoke builds a handler for each call holding the throwable and runs invokeSuspend immediately,
 * which never suspends.
 */
package app.chat;

import com.briroza.share.app.viewModels.SubscriptionViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class SubscriptionErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;
    public final int variant;
    public final SubscriptionViewModel viewModel;

    public SubscriptionErrorHandler(SubscriptionViewModel viewModel, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object fc, Object t, Object c) {
        SubscriptionErrorHandler cm = new SubscriptionErrorHandler(viewModel, (Continuation) c, variant);
        cm.error = (Throwable) t;
        return cm.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        Throwable t = error;
        StateFlowImpl _uiState = viewModel.uiState;
        // Retry loop: if another writer changes uiState between getValue and compareAndSet, the
        // copy is rebuilt from the newer state instead of overwriting that change.
        while (true) {
            SubscriptionUiState currentState = (SubscriptionUiState) _uiState.getValue();
            // Variants 0 and 1 pass the message as the third copy argument and other variants as
            // the eighth, each with its own final argument; a null message is passed through as
            // null.
            SubscriptionUiState newState = variant == 0 || variant == 1
                    ? SubscriptionUiState.copy(currentState, false, null, t.getMessage(), false, null, null, null, 250)
                    : SubscriptionUiState.copy(currentState, false, null, null, false, null, null, t.getMessage(), 183);

            if (_uiState.compareAndSet(currentState, newState)) break;
        }

        return Unit.INSTANCE;
    }
}
