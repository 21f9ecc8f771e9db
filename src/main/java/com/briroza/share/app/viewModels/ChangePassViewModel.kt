/*
 * Validates a password change locally and, only if every check passes, sends ChangePasswordRequest
 * through repository.changePassword. Each check that fails posts a Failure with a localized string
 * and returns, so the screen shows only the first problem found. The connectivity check runs
 * inside the coroutine, after validation, and then Loading and every result from the repository go
 * into the same state. resetState returns the flow to Empty so a shown result is not handled
 * twice.
 */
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
import com.briroza.share.app.R
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.ChangePasswordRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePassViewModel @Inject constructor(
    val dispatcherProvider: DefaultDispatcherProvider,
    val repository: Repository,
    val networkHelper: NetworkHelper,
    userDataStore: UserDataStore,
    val resources: Resources
) : ViewModel() {

    /**
     * Single state for validation errors, offline, loading and the server result.
     */
    val mutableState: MutableStateFlow<UIState<CommonModel>> =
        MutableStateFlow<UIState<CommonModel>>(UIState.Empty)
    val state: StateFlow<UIState<CommonModel>> = mutableState.asStateFlow()

    fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String) {
        // The order matters: blank current, blank new, strength, blank confirm, same as old,
        // mismatch. Example: new "abc" with an empty confirm shows the strength error if
        // isStrongPassword rejects "abc", not the confirm error.
        if (currentPassword.isBlank()) {
            mutableState.value =
                UIState.Failure(throwable = Throwable(resources.getString(R.string.enter_old_password)))
            return
        }
        if (newPassword.isBlank()) {
            mutableState.value =
                UIState.Failure(throwable = Throwable(resources.getString(R.string.enter_new_password)))
            return
        }
        if (!newPassword.isStrongPassword()) {
            mutableState.value =
                UIState.Failure(throwable = Throwable(resources.getString(R.string.password_lenghth_error)))
            return
        }
        if (confirmPassword.isBlank()) {
            mutableState.value =
                (UIState.Failure(throwable = Throwable(resources.getString(R.string.confirm_password))))
            return
        }
        // Exact, case-sensitive comparison of the untrimmed texts.
        if (newPassword == currentPassword) {
            mutableState.value =
                (UIState.Failure(throwable = Throwable(resources.getString(R.string.new_password_same_as_old))))
            return
        }
        // Checked last, so a mismatched confirm is reported only after the new password passed
        // every other check.
        if (newPassword != confirmPassword) {
            mutableState.value =
                (UIState.Failure(throwable = Throwable(resources.getString(R.string.password_mismatch))))
            return
        }
        // All three values go into the request as typed, with no trimming.
        val request =
            ChangePasswordRequest(
                currentPassword,
                newPassword,
                confirmPassword
            )


        viewModelScope.launch {
            // Offline posts Failure without a preceding Loading.
            if (!networkHelper.isConnected()) {
                mutableState.value =
                    UIState.Failure(throwable = Throwable(resources.getString(R.string.no_internet_connection)))
                return@launch
            }
            mutableState.value = UIState.Loading
            // catch turns an exception from the flow into a Failure emitted downstream, so collect
            // stores it the same way as any other result.
            repository.changePassword(request)
                .flowOn(dispatcherProvider.io)
                .catch { emit(UIState.Failure(throwable = it)) }
                .collect { mutableState.value = it }
        }
    }

    fun resetState() {
        // Call after the screen has acted on a Failure or Success.
        mutableState.value = UIState.Empty
    }
}
