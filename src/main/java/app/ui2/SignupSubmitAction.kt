/*
 * Click handler for the signup form. It hides the keyboard, reads every field's current value and
 * checks them in a fixed order, stopping at the first problem. A failure is reported through
 * `viewModel.signupState` as a `Failure` that carries a localized message. When every check
 * passes, it builds a `SignupRequest` and launches `signup` in `viewModelScope`.
 */
package app.ui2

import android.util.Patterns
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.R
import com.briroza.share.app.modelClass.requestModel.SignupRequest
import com.briroza.share.app.viewModels.SignupViewModel
import kotlinx.coroutines.launch
import app.data.isStrongPassword
import app.api.Failure

class SignupSubmitAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: SignupViewModel,
    private val name: MutableState<String>,
    private val username: MutableState<String>,
    private val email: MutableState<String>,
    private val password: MutableState<String>,
    private val confirmPassword: MutableState<String>,
    private val dob: MutableState<String>,
    private val refByInviteCode: MutableState<String>
):(() -> Unit) {
    override fun invoke() {
        keyboardController?.hide()
        val n = name.value
        // Username, email and referral code are trimmed before checking. The name is trimmed only
        // when the request is built, and the passwords are never trimmed, so spaces in them count.
        val un = username.value.trim()
        val e = email.value.trim()
        val p = password.value
        val cp = confirmPassword.value
        val d = dob.value
        val r = refByInviteCode.value.trim()
        val res = viewModel.resources

        // The order decides which message appears. For example, a blank name together with a
        // malformed email shows only `enter_name`. The date of birth is checked before the email
        // format.
        val error = when {
            n.isBlank() -> res.getString(R.string.enter_name)
            un.isBlank() -> res.getString(R.string.enter_username)
            e.isBlank() -> res.getString(R.string.enter_email)
            d.isBlank() -> res.getString(R.string.select_dob)
            // The email format is checked on the trimmed value, so stray spaces around a valid
            // address still pass.
            !Patterns.EMAIL_ADDRESS.matcher(e).matches() -> res.getString(R.string.enter_valid_email)
            p.isBlank() -> res.getString(R.string.enter_password)
            // The strength rule lives in `isStrongPassword`. This branch only chooses the message
            // to show.
            !p.isStrongPassword() -> res.getString(R.string.password_lenghth_error)
            cp.isBlank() -> res.getString(R.string.enter_confirm_password)
            p != cp -> res.getString(R.string.password_not_matched_error)

            else -> null
        }


        if (error != null) {
            // Setting `signupState` directly lets the screen show validation errors the same way
            // it shows server failures.
            viewModel.signupState.value = Failure(Throwable(message = error))
        } else {
            // The arguments are positional, so their order must match `SignupRequest`'s
            // constructor.
            val request = SignupRequest(
                n.trim(),
                un,
                e.trim(),
                p,
                cp,
                d,
                r
            )
            // No dispatcher is given, so `signup` starts on `viewModelScope`'s main dispatcher.
            viewModel.viewModelScope.launch {
                viewModel.signup(request)
            }
        }
    }
}
