/*
 * Collects Result values for three subscription operations, chosen by variant, and folds each one
 * into SubscriptionViewModel's uiState through compareAndSet retry loops. Variant 0 writes the
 * CommonModel message, and variant 1 writes the subscription data. Any other variant handles a
 * payment: its client secret is stored and emitted on clientSecretFlow, or, when the secret is
 * missing, a ViewModelCoroutine is launched with the payment message. Failures write the error
 * text into one of two positions of the state, depending on variant.
 */
package app.chat;

import androidx.lifecycle.ViewModelKt;

import app.api.Failure;
import app.api.Result;
import app.api.Success;
import app.viewmodel.ViewModelCoroutine;

import com.briroza.share.app.modelClass.CommonModel;
import com.briroza.share.app.modelClass.responseModel.GetSubscriptionModel;
import com.briroza.share.app.viewModels.SubscriptionViewModel;

import dd.d0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class SubscriptionResultCollector implements FlowCollector {
    public final int variant;
    public final SubscriptionViewModel viewModel;

    public SubscriptionResultCollector(SubscriptionViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result res = (Result) value;
        SubscriptionViewModel vm = viewModel;
        StateFlowImpl _uiState = vm.uiState;
        // Stays Unit unless the client-secret emission suspends, so emit suspends only in that
        // case.
        Object outcome = Unit.INSTANCE;

        if (res instanceof Success) {
            Success success = (Success) res;
            if (variant == 0) {
                CommonModel subscription = (CommonModel) success.value;
                String msg = subscription.getMessage();

                // Each loop rereads the state and retries the copy until compareAndSet succeeds,
                // so a concurrent change is kept instead of overwritten.
                while (true) {
                    SubscriptionUiState currentState = (SubscriptionUiState) _uiState.getValue();
                    SubscriptionUiState newState = SubscriptionUiState.copy(
                            currentState, false, null, null, false, null, msg, null, 222
                    );

                    if (_uiState.compareAndSet(currentState, newState)) break;
                }
            } else if (variant == 1) {
                GetSubscriptionModel subscription = (GetSubscriptionModel) success.value;

                while (true) {
                    SubscriptionUiState currentState = (SubscriptionUiState) _uiState.getValue();
                    SubscriptionUiState newState = SubscriptionUiState.copy(
                            currentState, false, subscription.getData(), null, false, null, null, null, 252
                    );

                    if (_uiState.compareAndSet(currentState, newState)) break;
                }
            } else {
                CommonModel payment = (CommonModel) success.value;
                String clientSecret = payment.getClient_secret();
                // An empty secret counts as missing: both null and "" take the else branch.
                if (clientSecret != null && clientSecret.length() != 0) {
                    // The secret is stored on the view model before the state update and the
                    // emission, so it is already set when either of them runs.
                    vm.clientSecret = clientSecret;

                    while (true) {
                        SubscriptionUiState currentState = (SubscriptionUiState) _uiState.getValue();
                        SubscriptionUiState newState = SubscriptionUiState.copy(
                                currentState, false, null, null, false, null, null, null, 247
                        );

                        if (_uiState.compareAndSet(currentState, newState)) break;
                    }

                    Object emitted = vm.clientSecretFlow.emit(clientSecret, continuation);
                    // Only COROUTINE_SUSPENDED is passed up; any other return from
                    // clientSecretFlow.emit is replaced by Unit.
                    if (emitted == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        outcome = emitted;
                    }
                } else {
                    String message = payment.getMessage();
                    // No secret: d0_2.w receives the view model scope and a ViewModelCoroutine
                    // carrying the payment message; uiState is not touched on this path.
                    d0_2.w(ViewModelKt.getViewModelScope(vm), null, new ViewModelCoroutine(vm, message, null, 17), 3);
                }
            }
        } else if (res instanceof Failure) {
            Failure failure = (Failure) res;
            Throwable t = failure.throwable;
            String errMsg = t != null ? t.getMessage() : null;

            // Variants 0 and 1 keep a null message as null; other variants replace it with "An
            // error occurred", as happens for a Failure with no throwable.
            if (variant == 0 || variant == 1) {
                while (true) {
                    SubscriptionUiState currentState = (SubscriptionUiState) _uiState.getValue();
                    SubscriptionUiState newState = SubscriptionUiState.copy(
                            currentState, false, null, errMsg, false, null, null, null, 250
                    );

                    if (_uiState.compareAndSet(currentState, newState)) break;
                }
            } else {
                if (errMsg == null) {
                    errMsg = "An error occurred";
                }

                while (true) {
                    SubscriptionUiState currentState = (SubscriptionUiState) _uiState.getValue();
                    SubscriptionUiState newState = SubscriptionUiState.copy(
                            currentState, false, null, null, false, null, null, errMsg, 183
                    );

                    if (_uiState.compareAndSet(currentState, newState)) break;
                }
            }
        }

        return outcome;
    }
}
