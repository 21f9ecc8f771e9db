/*
 * Writes the message of a flow's failure into the view model's shared uiState. As a three-argument
 * suspend lambda, invoke receives the collector, the throwable and a continuation. It builds a
 * fresh handler with the same kind and view model, stores the throwable in error, and runs
 * invokeSuspend at once with Unit. invokeSuspend then replaces the current state with a copy that
 * holds the message. Each kind applies the same state change.
 */
package app.chat;

import com.briroza.share.app.viewModels.WatchAdsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WatchAdsErrorHandler extends SuspendLambda implements Function3 {
    /**
     * Throwable handed to invoke. It is set on the fresh copy before invokeSuspend reads it, so it
     * only holds a value on those copies.
     */
    public Throwable error;
    // Selects which of the merged error handlers this instance runs.
    public final int kind;
    /**
     * Owner of the uiState flow that invokeSuspend rewrites. It is passed unchanged to every copy
     * made in invoke.
     */
    public final WatchAdsViewModel viewModel;

    /**
     * The arity 3 given to SuspendLambda matches the collector, throwable and continuation
     * parameters of invoke.
     */
    public WatchAdsErrorHandler(WatchAdsViewModel viewModel, Continuation continuation, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        int kind = this.kind;
        Throwable th = (Throwable) throwable;
        Continuation completion = (Continuation) continuation;
        switch (kind) {
            case 0: {
                WatchAdsErrorHandler watchAdsErrorHandler = new WatchAdsErrorHandler(this.viewModel, completion, 0);
                watchAdsErrorHandler.error = th;
                Unit unit = Unit.INSTANCE;
                watchAdsErrorHandler.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                WatchAdsErrorHandler watchAdsErrorHandler = new WatchAdsErrorHandler(this.viewModel, completion, 1);
                watchAdsErrorHandler.error = th;
                Unit unit = Unit.INSTANCE;
                watchAdsErrorHandler.invokeSuspend(unit);
                return unit;
            }
            default: {
                WatchAdsErrorHandler watchAdsErrorHandler = new WatchAdsErrorHandler(this.viewModel, completion, 2);
                watchAdsErrorHandler.error = th;
                Unit unit = Unit.INSTANCE;
                watchAdsErrorHandler.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        WatchAdsViewModel watchAdsViewModel = this.viewModel;
        switch (kind) {
            case 0: {
                Throwable th = this.error;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failed Kotlin Result. invoke always passes
                // Unit, so this line falls through.
                ResultKt.throwOnFailure(obj);
                // Another writer may change the flow between getValue and the write. When
                // compareAndSet then fails, the copy is rebuilt from the newer value, so that
                // writer's change is not lost.
                MutableStateFlow mutableStateFlow = watchAdsViewModel.uiState;
                // copy$default keeps the current value of each field the final int argument leaves
                // unselected, and takes the listed values for the rest. The message comes from
                // th.getMessage() and may be null.
                Object value;
                // Retry until the error message is stored in the UI state.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                        WatchAdsUiState.copy$default((WatchAdsUiState) value, 0, 0, false, null, false, false, false,
                        th.getMessage(), false, false, false, 0, false, false, 16223))) {}
                return unit;
            }
            case 1: {
                Throwable th = this.error;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow = watchAdsViewModel.uiState;
                Object value;
                // Same compare-and-set update as kind 0, storing this throwable's message.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                        WatchAdsUiState.copy$default((WatchAdsUiState) value, 0, 0, false, null, false, false, false,
                        th.getMessage(), false, false, false, 0, false, false, 16223))) {}
                return unit;
            }
            default: {
                Throwable th = this.error;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow = watchAdsViewModel.uiState;
                Object value;
                // Same compare-and-set update as kind 0.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                        WatchAdsUiState.copy$default((WatchAdsUiState) value, 0, 0, false, null, false, false, false,
                        th.getMessage(), false, false, false, 0, false, false, 16223))) {}
                return unit;
            }
        }
    }
}
