package com.briroza.share.app.viewModels

import android.content.res.Resources
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.ContactUsRequest
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.briroza.share.app.data.Repository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class HelpViewModel @Inject constructor(
    val dispatcherProvider: DefaultDispatcherProvider,
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val resources: Resources
) : ViewModel() {
    val mutableState: MutableStateFlow<UIState<CommonModel>> =
        MutableStateFlow<UIState<CommonModel>>(UIState.Empty)
    /**
     * uiState is the same object as mutableState, so callers can write to it too.
     */
    val uiState = mutableState

    /**
     * The first failing check decides the message: email blank, email format on the trimmed
     * text, then empty trimmed message. The email is sent trimmed, the message as typed.
     */
    fun onSubmitClick(email: String, message: String) {
        val messageRes = if (email.isBlank()) {
            R.string.enter_email
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            R.string.enter_valid_email
        } else if (message.trim().isEmpty()) {
            R.string.enter_message
        } else {
            null
        }
        if (messageRes != null) {
            mutableState.value = UIState.Failure(Throwable(resources.getString(messageRes)))
        } else if (!networkHelper.isConnected()) {
            mutableState.value =
                UIState.Failure(Throwable(resources.getString(R.string.no_internet_connection)))
        } else {
            viewModelScope.launch {
                mutableState.value = UIState.Loading
                repository.contactUs(ContactUsRequest(email.trim(), message))
                    .flowOn(dispatcherProvider.io)
                    // The original throwable is passed through as it is.
                    .catch { emit(UIState.Failure(it)) }
                    .collect { mutableState.value = it }
            }
        }
    }

    fun resetState() {
        mutableState.value = UIState.Empty
    }
}
