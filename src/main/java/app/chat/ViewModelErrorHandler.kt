/*
 * Maps a failure to a Failure value on one of six view models, and the integer context chooses
 * which one and how the ViewModel argument is cast. Contexts 0, 1 and 4 and the default follow one
 * pattern: a ModelException keeps its message, a ResultException becomes a fixed no-connection
 * text, and other errors get a fallback for that context. Context 2 passes the error through
 * untouched, and context 3 first checks for a disabled account.
 */
package app.chat

import androidx.lifecycle.ViewModel
import app.api.Failure
import app.data.ModelException
import app.data.ResultException
import com.briroza.share.app.R
import com.briroza.share.app.viewModels.BlockedUsersViewModel
import com.briroza.share.app.viewModels.ForgotPasswordViewModel
import com.briroza.share.app.viewModels.HelpViewModel
import com.briroza.share.app.viewModels.LoginViewModel
import com.briroza.share.app.viewModels.ReportsViewModel
import com.briroza.share.app.viewModels.SignupViewModel

// ============================================================
// handleViewModelError
// ============================================================
internal fun handleViewModelError(context: Int, on: ViewModel, error: Throwable) {
    // The context must match the concrete view model type, or the cast throws ClassCastException.
    when (context) {
        0 -> {
            val message = when (error) {
                is ModelException  -> error.message ?: "API error"
                is ResultException -> "No internet connection"
                else               -> "Failed to load blocked users"
            }
            (on as BlockedUsersViewModel).blockedUsersState.value = Failure(Throwable(message))
        }
        1 -> {
            val message = when (error) {
                is ModelException  -> error.message ?: "API error"
                is ResultException -> "No internet connection"
                else               -> error.message ?: "Something went wrong"
            }
            (on as ForgotPasswordViewModel).forgotPasswordState.value = Failure(Throwable(message))
        }
        2 -> {
            (on as HelpViewModel).helpState.value = Failure(error)
        }
        3 -> {
            val message = when {
                (on as LoginViewModel).isAccountDisabled(error) -> on.resources.getString(R.string.your_account_is_disabled_by_admin)
                error is ModelException  -> error.message ?: "API error"
                error is ResultException -> "No internet connection"
                else               -> error.message ?: "Something went wrong"
            }
            // Reaching loginState relies on the cast in the first branch condition, which is
            // evaluated every time.
            on.loginState.value = Failure(Throwable(message))
        }
        4 -> {
            val message = when (error) {
                is ModelException  -> error.message ?: "API error"
                is ResultException -> "No internet connection"
                else               -> "Failed to load reports"
            }
            (on as ReportsViewModel).reportsState.value = Failure(Throwable(message))
        }
        else -> {
            // Any context outside 0 to 4, including negatives, lands here and assumes a
            // SignupViewModel.
            val message = when (error) {
                is ModelException  -> error.message ?: "API error"
                is ResultException -> "No internet connection"
                else               -> error.message ?: "Something went wrong"
            }
            (on as SignupViewModel).signupState.value = Failure(Throwable(message))
        }
    }
}
