/*
 * Turns a screen's UI state into snackbar messages and may navigate back. The kind value selects
 * which state type is read and which texts are used. Kinds 0 and 2 read a generic result state: a
 * success shows its message and pops the back stack, and a failure shows an error and stays on the
 * screen. Kind 1 checks three optional messages on a profile state, and kind 3 checks a
 * subscription cancel message. Each run builds a new instance through create and completes
 * synchronously inside invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import app.chat.ProfileUiState
import app.chat.SubscriptionUiState
import app.data.SnackbarController
import app.theme.AppColors
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.CommonModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import navigation.AppNavigator
import runtime.MutableStateHolder

/** Shows snackbar messages from a screen's UI state and may navigate back; kind selects the screen. */
internal class UiStateEffectJob(
    private val state: MutableStateHolder,
    private val navigator: AppNavigator?,
    completion: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * This constructor takes the navigator first and passes the arguments to the primary
     * constructor in its own order. Both constructors therefore produce the same fields.
     */
    constructor(
        navigator: AppNavigator?,
        state: MutableStateHolder,
        completion: Continuation<Any?>?,
        kind: Int
    ) : this(state, navigator, completion, kind)

    /**
     * Kinds 0 and 2 are rebuilt through the navigator-first constructor and the others through the
     * primary one. Any kind above 2 is normalized to 3.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> UiStateEffectJob(this.navigator, this.state, completion as Continuation<Any?>, 0)
            1 -> UiStateEffectJob(this.state, this.navigator, completion as Continuation<Any?>, 1)
            2 -> UiStateEffectJob(this.navigator, this.state, completion as Continuation<Any?>, 2)
            else -> UiStateEffectJob(this.state, this.navigator, completion as Continuation<Any?>, 3)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        val continuation = create(p1, completion) as UiStateEffectJob
        // The body is run at once with a Unit result, and it completes without suspending.
        continuation.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val result = this.state.value
                // Only a success leaves the screen, so after a failure the user stays on it and
                // can retry. Kinds 0 to 2 require a non-null navigator for their success paths,
                // because the call uses !!.
                if (result is UIState.Success<*>) {
                    val success = this.state.value as UIState.Success<*>
                    val message = success.data as CommonModel
                    SnackbarController.emitMessage(message.message, AppColors.success, 4)
                    this.navigator!!.popBackStack()
                } else if (result is UIState.Failure<*>) {
                    val failure = this.state.value as UIState.Failure<*>
                    val throwable = failure.throwable
                    // A failure with no throwable or no message shows the fallback text "Error".
                    val errorMessage = throwable?.message ?: "Error"
                    SnackbarController.emitMessage(errorMessage, 0L, 6)
                }
            }
            1 -> {
                // The three messages are checked independently, so every one that is set is shown,
                // each followed by its own popBackStack call.
                val message = (this.state.value as ProfileUiState).subscribeSuccessMessage
                if (message != null) {
                    SnackbarController.emitMessage(message, AppColors.success, 4)
                    this.navigator!!.popBackStack()
                }
                val errorMessage = (this.state.value as ProfileUiState).subscribeErrorMessage
                if (errorMessage != null) {
                    SnackbarController.emitMessage(errorMessage, 0L, 6)
                    this.navigator!!.popBackStack()
                }
                val plansErrorMessage = (this.state.value as ProfileUiState).plansErrorMessage
                if (plansErrorMessage != null) {
                    SnackbarController.emitMessage(plansErrorMessage, 0L, 6)
                    this.navigator!!.popBackStack()
                }
            }
            2 -> {
                val result = this.state.value
                if (result is UIState.Success<*>) {
                    val success = this.state.value as UIState.Success<*>
                    val message = success.data as CommonModel
                    SnackbarController.emitMessage(message.message, AppColors.success, 4)
                    this.navigator!!.popBackStack()
                } else if (result is UIState.Failure<*>) {
                    val failure = this.state.value as UIState.Failure<*>
                    val throwable = failure.throwable
                    // This kind differs from kind 0 only in its fallback text.
                    val errorMessage = throwable?.message ?: "An error occurred"
                    SnackbarController.emitMessage(errorMessage, 0L, 6)
                }
            }
            else -> {
                val cancelMessage = (this.state.value as SubscriptionUiState).subscriptionCancelSuccessMessage
                if (cancelMessage != null) {
                    SnackbarController.emitMessage(cancelMessage, AppColors.success, 4)
                    // This kind tolerates a null navigator: the message is still shown, and
                    // navigation is skipped.
                    this.navigator?.popBackStack()
                }
            }
        }
        return Unit
    }
}
