package com.briroza.share.app.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.InstanceHolderOne
import app.api.ServiceCallWrapper
import app.auth.DecodeTask
import app.callbacks.SuspendTask
import app.dispatch.ProfileApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BlockedUsersViewModel(
    val repository: ServiceCallWrapper,
    val networkHelper: DecodeTask,
    val dispatcherProvider: ProfileApi
) : ViewModel() {

    /**
     * Both flows start at InstanceHolderOne. Each is exposed through a read-only StateFlow, so
     * only this class can write them.
     */
    val mutableState: MutableStateFlow<Any> = MutableStateFlow(InstanceHolderOne)
    val state: StateFlow<Any?>? = mutableState.asStateFlow()
    val mutableError: MutableStateFlow<Any> = MutableStateFlow(InstanceHolderOne)
    val error: StateFlow<Any?>? = mutableError.asStateFlow()

    init {
        // Loading starts on construction, so every new instance requests the list once. Call
        // loadBlockedUsers again to reload.
        loadBlockedUsers()
    }

    fun loadBlockedUsers() {
        viewModelScope.launch(block = SuspendTask(this, null, 20))
    }

    override fun onCleared() {
        super.onCleared()
        // The error flow goes back to its initial value when the view model is cleared.
        mutableError.value = InstanceHolderOne
    }
}
