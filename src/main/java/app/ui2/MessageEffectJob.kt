/*
 * Runs one-shot effects that react to a state holder: kind 0 shows a subscription plans error,
 * kind 1 shows the message carried by a successful result, and other kinds set the holder to true.
 * Each run builds a fresh instance through create and finishes inside invokeSuspend without
 * suspending. Messages go to SnackbarController with the success color and type 4.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import app.chat.SubscriptionUiState
import app.data.SnackbarController
import app.theme.AppColors
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.CommonModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import runtime.MutableStateHolder

/** One-shot effects: kind 0 shows a pending plans error, kind 1 shows the message of a successful result, other kinds set the state to true. */
internal class MessageEffectJob(
    private val state: MutableStateHolder,
    completion: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Copies the state and kind into a new instance bound to the given completion. Kinds other
     * than 0 and 1 are all normalized to 2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> MessageEffectJob(state, completion as Continuation<Any?>, 0)
            1 -> MessageEffectJob(state, completion as Continuation<Any?>, 1)
            else -> MessageEffectJob(state, completion as Continuation<Any?>, 2)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        val continuation = create(p1, completion) as MessageEffectJob
        // The body is run directly on the new instance with a Unit result, and it completes
        // without suspending.
        continuation.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // Nothing is shown while plansErrorMessage is null.
                val pendingError = (state.value as SubscriptionUiState).plansErrorMessage
                if (pendingError != null) {
                    SnackbarController.emitMessage(pendingError, AppColors.success, 4)
                }
            }
            1 -> {
                // A state that is not a Success, whether loading or failed, produces no message.
                if (state.value is UIState.Success<*>) {
                    val value = state.value as UIState.Success<*>
                    val message = value.data as CommonModel
                    SnackbarController.emitMessage(message.message, AppColors.success, 4)
                }
            }
            else -> {
                state.value = true
            }
        }
        return Unit
    }
}
