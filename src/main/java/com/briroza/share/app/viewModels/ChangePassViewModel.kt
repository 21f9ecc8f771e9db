package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.utils.UserDataStore
import app.data.isStrongPassword
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import app.viewmodel.ViewModelCoroutine
import com.briroza.share.app.R
import com.briroza.share.app.modelClass.requestModel.ChangePasswordRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChangePassViewModel(
    val resources: Resources,
    val repository: Repository,
    val dispatcherProvider: DefaultDispatcherProvider,
    val networkHelper: NetworkHelper,
    userDataStore: UserDataStore
) : ViewModel() {

    val mutableState: MutableStateFlow<Any> =
        MutableStateFlow<Any>(UIState.Empty)
    val state: StateFlow<Any> = mutableState.asStateFlow()

    /**
     * Checks run in a fixed order and stop at the first failure, which is posted as a Failure with
     * a localized message. The request is sent only when every check passes. Example: a blank
     * current password reports enter_old_password even if the other fields are also wrong.
     */
    fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String) {
        if (currentPassword.isBlank()) {
            mutableState.value =
                Failure(throwable = Throwable(resources.getString(R.string.enter_old_password)))
            return
        }
        if (newPassword.isBlank()) {
            mutableState.value =
                Failure(throwable = Throwable(resources.getString(R.string.enter_new_password)))
            return
        }
        // Strength is checked before the confirmation field, so a weak new password is reported
        // even when confirmation is blank.
        if (!newPassword.isStrongPassword()) {
            mutableState.value =
                Failure(throwable = Throwable(resources.getString(R.string.password_lenghth_error)))
            return
        }
        if (confirmPassword.isBlank()) {
            mutableState.value =
                (Failure(throwable = Throwable(resources.getString(R.string.confirm_password))))
            return
        }
        // Reuse of the current password is reported before a confirmation mismatch.
        if (newPassword == currentPassword) {
            mutableState.value =
                (Failure(throwable = Throwable(resources.getString(R.string.new_password_same_as_old))))
            return
        }
        if (newPassword != confirmPassword) {
            mutableState.value =
                (Failure(throwable = Throwable(resources.getString(R.string.password_mismatch))))
            return
        }
        val request =
            ChangePasswordRequest(
                currentPassword,
                newPassword,
                confirmPassword
            )


        viewModelScope.launch(block = ViewModelCoroutine(this, request, null, 6))
    }
}
