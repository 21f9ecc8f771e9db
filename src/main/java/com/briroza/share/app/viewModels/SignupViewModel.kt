/*
 * Validates the signup form on the calling thread and sends a trimmed SignupRequest through the
 * repository only if every check passes. Each state the request flow emits is mirrored into
 * uiState. Validation errors and server results share the same UIState, so the screen shows both
 * the same way. resetState returns it to Empty after the screen has handled a result.
 */
package com.briroza.share.app.viewModels

import android.content.res.Resources
import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.isStrongPassword
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.SignupRequest
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class SignupViewModel @Inject constructor(
    private val dispatcherProvider: DefaultDispatcherProvider,
    private val repository: Repository,
    private val networkHelper: NetworkHelper,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val mutableState = MutableStateFlow<UIState<CommonModel>>(UIState.Empty)
    val uiState = mutableState.asStateFlow()

    /**
     * Checks run in order and the first failure wins, so a blank date of birth is reported
     * before a malformed email. A failure is posted as UIState.Failure and nothing is sent.
     */
    fun onSignupClick(
        name: String,
        username: String,
        email: String,
        password: String,
        confirmPassword: String,
        dob: String,
        referralCode: String
    ) {
        val trimmedUsername = username.trim()
        val trimmedEmail = email.trim()
        val error = when {
            // Name is checked untrimmed and trimmed only when the request is built; dob is used
            // exactly as given.
            name.isBlank() -> resources.getString(R.string.enter_name)
            trimmedUsername.isBlank() -> resources.getString(R.string.enter_username)
            trimmedEmail.isBlank() -> resources.getString(R.string.enter_email)
            dob.isBlank() -> resources.getString(R.string.select_dob)
            !Patterns.EMAIL_ADDRESS.matcher(trimmedEmail).matches() -> resources.getString(R.string.enter_valid_email)
            password.isBlank() -> resources.getString(R.string.enter_password)
            !password.isStrongPassword() -> resources.getString(R.string.password_lenghth_error)
            confirmPassword.isBlank() -> resources.getString(R.string.enter_confirm_password)
            password != confirmPassword -> resources.getString(R.string.password_not_matched_error)
            else -> null
        }
        if (error != null) {
            mutableState.value = UIState.Failure(Throwable(error))
            return
        }
        // The passwords are sent as typed, so surrounding spaces count toward the checks.
        val request = SignupRequest(name.trim(), trimmedUsername, trimmedEmail, password, confirmPassword, dob, referralCode.trim())
        // Loading is set inside the coroutine. After that, every state the repository flow emits,
        // including any Loading or Empty, is written to uiState unchanged, with the upstream flow
        // running on the io dispatcher.
        viewModelScope.launch {
            mutableState.value = UIState.Loading
            repository.signup(request).flowOn(dispatcherProvider.io).collect { mutableState.value = it }
        }
    }

    fun resetState() {
        mutableState.value = UIState.Empty
    }
}
