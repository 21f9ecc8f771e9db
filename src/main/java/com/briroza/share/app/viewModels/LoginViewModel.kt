/*
 * Validates login input, fetches the device push token and sends LoginRequest with platform
 * "android", publishing each result in uiState. Validation failures and server failures both end
 * as a Failure carrying a plain Throwable with a message. A 403 ApiException is shown as the
 * disabled-account text; any other failure keeps its own message, or "Login failed" when it has
 * none. resetState returns the flow to Empty after the screen has handled a result.
 */
package com.briroza.share.app.viewModels

import android.content.res.Resources
import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.modelClass.requestModel.LoginRequest
import com.briroza.share.app.modelClass.responseModel.LoginModel
import com.briroza.share.app.network.NetworkHelper
import app.data.FcmTokenFetcher
import com.briroza.share.app.utils.ApiException
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(


    val dispatcherProvider: DefaultDispatcherProvider,
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val resources: Resources,

    val userDataStore: UserDataStore,
    val deviceTokenProvider: FcmTokenFetcher,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val mutableState: MutableStateFlow<UIState<LoginModel>> =
        MutableStateFlow(UIState.Empty)
    /**
     * Read-only view; only this class writes the login state.
     */
    val uiState: StateFlow<UIState<LoginModel>> = mutableState.asStateFlow()

    /**
     * Checks run in order (blank email, email format, blank password) and the first failure is
     * posted; the request is sent only when all pass.
     */
    fun onLoginClick(email: String, password: String) {
        val errorMessage = if (email.isBlank()) {
            resources.getString(R.string.enter_email)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            resources.getString(R.string.enter_valid_email)
        } else if (password.isBlank()) {
            resources.getString(R.string.enter_password)
        } else {
            null
        }
        if (errorMessage != null) {
            mutableState.value = UIState.Failure(Throwable(errorMessage))
            return
        }
        // Validation needs no network; only input that passes it reaches the coroutine.
        viewModelScope.launch {
            // Loading is posted before the token is fetched, so the screen shows progress during
            // that step too.
            mutableState.value = UIState.Loading
            // Email and password go into the request exactly as typed.
            val request = LoginRequest(email, password, deviceTokenProvider.fetchToken(), "android")
            repository.loginUser(request).flowOn(dispatcherProvider.io).collect { result ->
                mutableState.value = if (result is UIState.Failure) {
                    // A 403 is a disabled account; its text wins over the server's message.
                    val message = if (result.throwable?.let { isForbiddenError(it) } == true) {
                        // isForbiddenError decides; its rule is in its own comment.
                        resources.getString(R.string.your_account_is_disabled_by_admin)
                    } else {
                        result.throwable?.message ?: "Login failed"
                    }
                    // The original throwable is rewrapped, so observers receive a plain Throwable
                    // and lose the ApiException type and its model.
                    UIState.Failure(Throwable(message))
                } else {
                    // Loading and Success are passed through unchanged.
                    result
                }
            }
        }
    }

    fun resetState() {
        mutableState.value = UIState.Empty
    }

    /**
     * True only for a ApiException whose model code is 403. Any other throwable, a null model,
     * or a different code gives false.
     */
    fun isForbiddenError(throwable: Throwable): Boolean =
        throwable is ApiException && throwable.model?.code == 403
}
