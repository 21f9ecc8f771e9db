/*
 * Reacts to UIState values held in MutableStates for several screens: on Success it shows a
 * message, replaces list data or saves a session, and on Failure it shows the error text, after
 * which most branches set the related view-model state back to Idle. Loading and Idle are ignored,
 * so a state already reset to Idle causes no work if a handler runs again. The file also launches
 * pointer-input coroutines for a page and hands rewarded-ad display to showRewardedAd.
 */
package app.screens

import ads.showRewardedAd
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.responseModel.LoginModel
import com.briroza.share.app.modelClass.responseModel.ReportingListModel
import com.briroza.share.app.routes.Congratulation
import com.briroza.share.app.viewModels.ForgotPasswordViewModel
import com.briroza.share.app.viewModels.LoginViewModel
import com.briroza.share.app.viewModels.ReportBlockViewModel
import com.briroza.share.app.viewModels.WatchAdsViewModel
import handlers.ActionBlockLauncher
import holders.ValueHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messages.MessageController
import nav.Navigator
import runtime.MutableState
import app.viewmodel.ViewModelCoroutine
import session.SaveUserSession
import snapshots.SnapshotStateList
import theme.AppColors

/**
 * Fallback text shown when a Failure carries no error or its error has no message.
 */
private const val DEFAULT_ERROR = "Something went wrong"

/* -------------------------------------------------------------------------- */
/*  viewModelEvent — pointer input                                            */
/* -------------------------------------------------------------------------- */

suspend fun viewModelEventPage(
    scope: CoroutineScope,
    urls: ViewModelCoroutine,
    action: ScreenState,
    value: ValueHolder
) {
    // Both coroutines run concurrently in the caller's scope, and the function returns without
    // waiting for either.
    scope.launch { pageLoadFirst(urls, action) }
    scope.launch(block = ActionBlockLauncher(urls, value, null, 1))
}

/* -------------------------------------------------------------------------- */
/*  viewModelEvent — report list                                              */
/* -------------------------------------------------------------------------- */

suspend fun viewModelEventReport(
    scope: SnapshotStateList<Any?>,
    initialFlow: ReportBlockViewModel,
    featureFlows: MutableState<*>,
    primaryAction: MutableState<*>
) {
    // The state that gets reset is the view model's reportingListState, while the branch is chosen
    // from featureFlows.
    val currentModelClass = initialFlow.reportingListState
    // A null or non-UIState value makes this cast throw before any branch runs.
    when (featureFlows.value as UIState<*>) {

        is UIState.Loading -> Unit

        is UIState.Success -> {
            val response = (featureFlows.value as UIState.Success<ReportingListModel>).data
            // Clearing first makes the list mirror the response exactly; an empty response leaves
            // it empty.
            scope.clear()
            scope.addAll(response.data)
            currentModelClass.value = UIState.Idle
        }

        is UIState.Failure -> {
            // The error is read from primaryAction; if that is not a Failure, no message is shown
            // and the state is not reset.
            val primaryValue = primaryAction.value as? UIState.Failure<*>
            if (primaryValue != null) {
                val errorMessage =
                    primaryValue.error?.message ?: DEFAULT_ERROR

                MessageController.showMessage(errorMessage)

                currentModelClass.value = UIState.Idle
            }
        }

        UIState.Idle -> Unit
    }
}

/* -------------------------------------------------------------------------- */
/*  viewModelEvent — forgot password                                          */
/* -------------------------------------------------------------------------- */

suspend fun viewModelEventForgotPassword(
    forgotPasswordViewModel: ForgotPasswordViewModel,
    urls: MutableState<*>,
    action: (String) -> Unit,
    inputState: MutableState<*>
) {
    val currentModelClass = forgotPasswordViewModel.forgotPasswordState
    when (urls.value as UIState<*>) {

        is UIState.Loading -> Unit

        is UIState.Success -> {
            // Shows the response message in the success colour, resets to Idle, then passes
            // inputState's value, cast to String, to action.
            val response = (urls.value as UIState.Success<CommonModel>).data
            MessageController.showMessage(response.message, AppColors.success)
            currentModelClass.value = UIState.Idle
            action(inputState.value as String)
        }

        is UIState.Failure -> {
            val errorMessage =
                (urls.value as UIState.Failure<CommonModel>).error?.message ?: DEFAULT_ERROR

            MessageController.showMessage(errorMessage)

            currentModelClass.value = UIState.Idle
        }

        UIState.Idle -> Unit
    }
}

/* -------------------------------------------------------------------------- */
/*  viewModelEvent — login                                                    */
/* -------------------------------------------------------------------------- */

suspend fun viewModelEventLogin(
    loginViewModel: LoginViewModel,
    navController: Navigator?,
    action: () -> Unit,
    urls: MutableState<*>
) {
    // Here the reset target is loginState, while the branch comes from urls.
    val currentModelClass = loginViewModel.loginState
    when (urls.value as UIState<*>) {

        is UIState.Loading -> Unit

        is UIState.Success -> {
            val response = (urls.value as UIState.Success<LoginModel>).data

            val name = response.data.name
            val userName = response.data.user_name
            val email = response.data.email
            val id = response.data.id
            val authToken = response.auth_token
            // A missing profile becomes an empty string and a missing is_subscription becomes 0
            // before they are saved.
            val profile = response.data.profile ?: ""
            val isSubscription =
                response.data.is_subscription ?: 0
            val dob = response.data.dob
            val reportCount = response.reportCount
            val subscriptionPlanId =
                response.data.subscription_plan_id

            // The session is saved in a launched coroutine, so the reset, navigation or message
            // below can run before saving finishes.
            loginViewModel.viewModelScope.launch(
                block = SaveUserSession(
                    loginViewModel,
                    name,
                    userName,
                    email,
                    id,
                    authToken,
                    profile,
                    isSubscription,
                    dob,
                    reportCount,
                    subscriptionPlanId,
                    null
                )
            )

            currentModelClass.value = UIState.Idle

            // A popup flag of 1 navigates to Congratulation with no success message or action
            // call; with a null navigator nothing further happens.
            if (response.data.after_login_popup == 1) {
                navController?.navigate(Congratulation)
            } else {
                MessageController.showMessage(response.message, AppColors.success)
                action()
            }
        }

        is UIState.Failure -> {
            // Only the error text is shown, and the Failure is then cleared back to Idle like the
            // other branches.
            val errorMessage =
                (urls.value as UIState.Failure<LoginModel>).error?.message ?: DEFAULT_ERROR

            MessageController.showMessage(errorMessage)

            currentModelClass.value = UIState.Idle
        }

        UIState.Idle -> Unit
    }
}

/* -------------------------------------------------------------------------- */
/*  viewModelEvent — watch ads                                                */
/* -------------------------------------------------------------------------- */

suspend fun viewModelEventWatchAds(
    interstitialAd: WatchAdsViewModel,
    coupon: Context?,
    mBonusPoint: MutableState<*>,
    mUnlockedPoint: MutableState<*>
) {
    // All work is delegated to showRewardedAd; the Context may be null, and the two point states
    // are passed straight through.
    showRewardedAd(
        coupon,
        interstitialAd,
        mBonusPoint,
        mUnlockedPoint
    )
}
