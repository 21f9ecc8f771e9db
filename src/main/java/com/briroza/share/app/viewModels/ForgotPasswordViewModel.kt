package com.briroza.share.app.viewModels

import android.content.res.Resources
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.ForgotPasswordRequest
import com.briroza.share.app.network.NetworkHelper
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
class ForgotPasswordViewModel @Inject constructor(
    val dispatcherProvider: DefaultDispatcherProvider,
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val resources: Resources,
    userDataStore: UserDataStore
) : ViewModel() {

    /**
     * Starts at UIState.Empty and is exposed read-only through uiState. userDataStore is a
     * constructor parameter only and is not kept as a property.
     */
    val mutableState: MutableStateFlow<UIState<CommonModel>> =
        MutableStateFlow(UIState.Empty)
    val uiState: StateFlow<UIState<CommonModel>> = mutableState.asStateFlow()

    /**
     * Blank, then format; the pattern is matched on the untrimmed text, so surrounding spaces
     * make the address invalid. Only the request gets the trimmed value.
     */
    fun onForgotClick(email: String) {
        val errorMessage = if (email.isBlank()) {
            resources.getString(R.string.enter_email)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            resources.getString(R.string.enter_valid_email)
        } else {
            null
        }
        if (errorMessage != null) {
            mutableState.value = UIState.Failure(Throwable(errorMessage))
            return
        }
        val request = ForgotPasswordRequest(email.trim())
        viewModelScope.launch {
            mutableState.value = UIState.Loading
            repository.forgotPassword(request).flowOn(dispatcherProvider.io).collect { mutableState.value = it }
        }
    }

    fun resetState() {
        mutableState.value = UIState.Empty
    }
}
