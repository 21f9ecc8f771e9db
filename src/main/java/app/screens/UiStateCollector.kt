/*
 * Runs one of several short screen reactions inside a two-argument suspend lambda, with the int
 * kind choosing which reaction runs. A launch site builds an instance with its fields, and the
 * coroutine machinery calls invoke with a scope. invoke calls create to build a fresh copy with
 * the same fields, and that copy's invokeSuspend does the work with no suspension point, so it
 * finishes before invoke returns. Most kinds read one snapshot of a UIState holder, then report
 * Success or Failure through SnackbarController, and several also reset the owning view model's
 * uiState to Idle. Kind 0 launches two child coroutines, and the other kinds handle the
 * notification permission, push intents, subscription plan errors, ad rewards and reconciling a
 * set.
 */
package app.screens

import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.responseModel.LoginModel
import com.briroza.share.app.routes.Chat
import com.briroza.share.app.routes.Login
import com.briroza.share.app.viewModels.ChangePassViewModel
import com.briroza.share.app.viewModels.ChatViewModel
import com.briroza.share.app.viewModels.EditProfileViewModel
import com.briroza.share.app.viewModels.LogoutViewModel
import com.briroza.share.app.viewModels.ReportBlockViewModel
import com.briroza.share.app.viewModels.SignupViewModel
import com.briroza.share.app.viewModels.SubscriptionViewModel
import com.briroza.share.app.viewModels.WatchAdsViewModel
import deeplink.handlePushIntent
import e.o_2
import ui.pointer.CoroutineScopeHolder
import i1.e1_2
import j4.a_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.data.SnackbarController
import app.chat.ProfileUpdateJob
import app.chat.SubscriptionUiState
import app.chat.WatchAdsUiState
import theme.AppColors
import u1.p_2
import w5.l
import w5.y_2
import x5.m_2

/**
 * Coroutine body shared by several screens; [kind] selects which screen's work runs.
 */
class UiStateCollector(
    var receiver: Any?,
    val navigator: Any?,
    val stateFlow: Any?,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Builds the kind 0 instance. Its receiver starts as null, and create fills it in with the
     * CoroutineScope.
     */
    constructor(holder: CoroutineScopeHolder, store: ScreenStore, completion: Continuation<Any?>?) : this(null, holder, store, completion, 0)

    /**
     * Only kind 0 takes value (the scope handed over by invoke) as its receiver. Every other kind
     * keeps this instance's receiver and ignores value. Each branch casts the fields to the types
     * its invokeSuspend branch reads, so fields of the wrong type for a kind fail here with
     * ClassCastException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> UiStateCollector(navigator as CoroutineScopeHolder, stateFlow as ScreenStore, completion as Continuation<Any?>?).also {
            it.receiver = value
        }
        1 -> UiStateCollector(receiver as ChangePassViewModel, navigator as y_2, stateFlow as e1_2<*>, completion as Continuation<Any?>?, 1)
        2 -> UiStateCollector(receiver as ReportBlockViewModel, navigator as y_2, stateFlow as e1_2<*>, completion as Continuation<Any?>?, 2)
        3 -> UiStateCollector(receiver as Context, navigator as o_2<*>, stateFlow as ChatViewModel, completion as Continuation<Any?>?, 3)
        4 -> UiStateCollector(receiver as EditProfileViewModel, navigator as y_2, stateFlow as e1_2<*>, completion as Continuation<Any?>?, 4)
        5 -> UiStateCollector(receiver as ComponentActivity, navigator as e1_2<*>, stateFlow as y_2, completion as Continuation<Any?>?, 5)
        6 -> UiStateCollector(receiver as e1_2<*>, navigator as SubscriptionViewModel, stateFlow as y_2, completion as Continuation<Any?>?, 6)
        7 -> UiStateCollector(receiver as LogoutViewModel, navigator as y_2, stateFlow as e1_2<*>, completion as Continuation<Any?>?, 7)
        8 -> UiStateCollector(receiver as SignupViewModel, navigator as () -> Any?, stateFlow as e1_2<*>, completion as Continuation<Any?>?, 8)
        9 -> UiStateCollector(receiver as Context, navigator as WatchAdsViewModel, stateFlow as e1_2<*>, completion as Continuation<Any?>?, 9)
        else -> UiStateCollector(receiver as e1_2<*>, navigator as m_2, stateFlow as p_2<*>, completion as Continuation<Any?>?, 10)
    }

    /**
     * Kind 0 returns whatever invokeSuspend returns, which is the Job of its second launch. Every
     * other kind runs the copy and then returns Unit.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val scope = p1
        val completion = p2
        return when (kind) {
            0 -> (create(scope, completion) as UiStateCollector).invokeSuspend(Result.success(Unit))
            else -> {
                val collector = create(scope, completion) as UiStateCollector
                val result = Unit
                collector.invokeSuspend(Result.success(result))
                result
            }
        }
    }

    /**
     * result is never read. message starts as the fallback text and is replaced only when a
     * Failure carries a throwable with a non-null message. instance is the Idle state written back
     * to view model flows once a result has been handled.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val defaultMessage = "Something went wrong"
        var message = defaultMessage
        val instance = UIState.Idle
        when (kind) {
            0 -> {
                val scope = this.receiver as CoroutineScope
                val holder = navigator as CoroutineScopeHolder
                val store = stateFlow as ScreenStore
                // Both PageLoadSuspendLambda jobs share holder and store and run in scope at the
                // same time, one with kind 1 and one with kind 2. Only the second Job is returned.
                scope.launch(start = CoroutineStart.DEFAULT, block = PageLoadSuspendLambda(holder, store, null, 1))
                return scope.launch(start = CoroutineStart.DEFAULT, block = PageLoadSuspendLambda(holder, store, null, 2))
            }

            1 -> {
                val flow = (receiver as ChangePassViewModel).uiState
                val state = stateFlow as e1_2<*>
                val value = state.getValue()
                // Loading is skipped, and any state other than Success or Failure also falls
                // through without doing anything.
                if (value !is UIState.Loading) {
                    if (value is UIState.Success<*>) {
                        flow.value = instance
                        // The Success payload must be a CommonModel; any other payload throws
                        // ClassCastException here.
                        SnackbarController.emitMessage(((state.getValue() as UIState.Success<*>).value as CommonModel).message)
                        (navigator as y_2).c()
                    } else if (value is UIState.Failure<*>) {
                        flow.value = instance
                        // Example: a Failure holding IOException("timeout") shows "timeout", while
                        // a null throwable or a throwable with a null message shows "Something
                        // went wrong".
                        val error = (state.getValue() as UIState.Failure<*>).throwable
                        if (error != null) {
                            val text = error.message
                            if (text != null) {
                                message = text
                            }
                        }
                        SnackbarController.emitMessage(message)
                    }
                }
                return Unit
            }

            2 -> {
                // Unlike kind 1, this branch never resets a uiState. Instead it calls dismiss on
                // the view model after both Success and Failure.
                val model = receiver as ReportBlockViewModel
                val state = stateFlow as e1_2<*>
                val value = state.getValue()
                if (value !is UIState.Loading) {
                    if (value is UIState.Success<*>) {
                        val common = (state.getValue() as UIState.Success<*>).value as CommonModel
                        SnackbarController.emitMessage(common.message)
                        model.dismiss()
                        (navigator as y_2).c()
                    } else if (value is UIState.Failure<*>) {
                        val error = (state.getValue() as UIState.Failure<*>).throwable
                        if (error != null) {
                            val text = error.message
                            if (text != null) {
                                message = text
                            }
                        }
                        SnackbarController.emitMessage(message)
                        model.dismiss()
                    } else if (value != instance) {
                        throw androidx.fragment.app.d0_2()
                    }
                }
                return Unit
            }

            3 -> {
                val model = stateFlow as ChatViewModel
                val context = receiver as Context
                // POST_NOTIFICATIONS needs a runtime grant only from API 33 on, so older devices
                // go straight to setupNotifications.
                if (Build.VERSION.SDK_INT >= 33) {
                    // A result of 0 is PackageManager.PERMISSION_GRANTED; any other result takes
                    // the else path instead of setting up notifications.
                    if (a_2.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                        model.setupNotifications(context)
                    } else {
                        (navigator as o_2<String>).a("android.permission.POST_NOTIFICATIONS", null)
                    }
                } else {
                    model.setupNotifications(context)
                }
                return Unit
            }

            4 -> {
                val model = receiver as EditProfileViewModel
                val flow = model.uiState
                val state = stateFlow as e1_2<*>
                val value = state.getValue()
                // Loading and every other state leave the view model untouched.
                if (value is UIState.Success<*>) {
                    val login = (state.getValue() as UIState.Success<*>).value as LoginModel
                    val name = login.data.name
                    val userName = login.data.user_name
                    val email = login.data.email
                    val id = login.data.id
                    val profile = login.data.profile
                    // Example: a null profile becomes "" and a null is_subscription becomes 0
                    // before both reach ProfileUpdateJob. name, user_name, email, id and dob pass
                    // through unchanged.
                    val safeProfile = profile ?: ""
                    val subscription = login.data.is_subscription
                    val subscriptionValue = subscription ?: 0
                    val dob = login.data.dob
                    // The update runs in viewModelScope, so it outlives this lambda; the snackbar
                    // and the Idle reset that follow do not wait for it to finish.
                    model.viewModelScope.launch(block = ProfileUpdateJob(model, name, userName, email, id, safeProfile, subscriptionValue, dob, null))
                    SnackbarController.emitMessage(login.message, AppColors.highlight)
                    flow.value = instance
                    (navigator as y_2).c()
                } else if (value is UIState.Failure<*>) {
                    val error = (state.getValue() as UIState.Failure<*>).throwable
                    if (error != null) {
                        val text = error.message
                        if (text != null) {
                            message = text
                        }
                    }
                    SnackbarController.emitMessage(message)
                    flow.value = instance
                }
                return Unit
            }

            5 -> {
                // Nothing happens while the holder's value is null. Once it is non-null, the
                // activity's current intent, if there is one, goes to handlePushIntent together
                // with stateFlow.
                if ((navigator as e1_2<*>).getValue() != null) {
                    val activity = receiver as ComponentActivity?
                    if (activity != null) {
                        val intent: Intent? = activity.intent
                        if (intent != null) {
                            handlePushIntent(intent, stateFlow as y_2)
                        }
                    }
                }
                return Unit
            }

            6 -> {
                // Only a non-null plansErrorMessage triggers anything: the message is shown in the
                // highlight color, load is called, and the remaining step runs with Chat.
                val error = ((receiver as e1_2<*>).getValue() as SubscriptionUiState).plansErrorMessage
                if (error != null) {
                    val model = navigator as SubscriptionViewModel
                    val nav = stateFlow as y_2
                    SnackbarController.emitMessage(error, AppColors.highlight)
                    model.load()
                    y_2.b(nav, Chat)
                }
                return Unit
            }

            7 -> {
                val flow = (receiver as LogoutViewModel).uiState
                val value = (stateFlow as e1_2<*>).getValue()
                // Here the Success value is read straight from the snapshot instead of being
                // fetched a second time as kinds 1, 2 and 8 do.
                if (value is UIState.Success<*>) {
                    SnackbarController.emitMessage((value.value as CommonModel).message, AppColors.highlight)
                    flow.value = instance
                    (navigator as y_2).a(Login(true)) { }
                } else if (value is UIState.Failure<*>) {
                    val error = value.throwable
                    // This branch differs from the other kinds: a missing throwable or message
                    // shows "Error" rather than the shared "Something went wrong".
                    val text = error?.message ?: "Error"
                    SnackbarController.emitMessage(text)
                    flow.value = instance
                }
                return Unit
            }

            8 -> {
                val flow = (receiver as SignupViewModel).uiState
                val state = stateFlow as e1_2<*>
                val value = state.getValue()
                // Follows the same pattern as kind 1, except that success uses the highlight color
                // and invokes the navigator as a plain function.
                if (value !is UIState.Loading) {
                    if (value is UIState.Success<*>) {
                        flow.value = instance
                        val common = (state.getValue() as UIState.Success<*>).value as CommonModel
                        SnackbarController.emitMessage(common.message, AppColors.highlight)
                        (navigator as () -> Any?).invoke()
                    } else if (value is UIState.Failure<*>) {
                        flow.value = instance
                        val error = (state.getValue() as UIState.Failure<*>).throwable
                        if (error != null) {
                            val text = error.message
                            if (text != null) {
                                message = text
                            }
                        }
                        SnackbarController.emitMessage(message)
                    }
                }
                return Unit
            }

            9 -> {
                val state = stateFlow as e1_2<*>
                // Both rewardJustEarned and showAdsCount must be true. The 0 passed to makeText is
                // Toast.LENGTH_SHORT.
                if ((state.getValue() as WatchAdsUiState).rewardJustEarned && (state.getValue() as WatchAdsUiState).showAdsCount) {
                    Toast.makeText(receiver as Context, "Earned: 5 free messages", 0).show()
                    // Clearing rewardJustEarned in this flow makes the condition above false for
                    // the cleared state, so the toast is not shown a second time for the same
                    // state.
                    val flow = (navigator as WatchAdsViewModel).uiState
                    // Clear the reward flag atomically, retrying if the state changed meanwhile
                    var value: WatchAdsUiState
                    do {
                        value = flow.value
                    } while (!flow.compareAndSet(value, value.copy(rewardJustEarned = false)))
                }
                return Unit
            }

            else -> {
                // Walks a snapshot of the set and passes to model.b().c every element that is
                // neither in the list held at model.b().e.n nor in excluded. The list is read
                // again on each iteration. Example: set {A, B, C}, list [A] and excluded holding B
                // give a single call, with C.
                val current = (receiver as e1_2<*>).getValue() as Set<*>
                val model = navigator as m_2
                val excluded = stateFlow as p_2<*>
                for (item in current as Iterable<l>) {
                    if (!((model.b().e.n as MutableStateFlow<*>).value as List<*>).contains(item) && !excluded.contains(item)) {
                        model.b().c(item)
                    }
                }
                return Unit
            }
        }
    }
}
