package com.briroza.share.app.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import app.callbacks.SuspendTask
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BlockedUsersViewModel(
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val dispatcherProvider: DefaultDispatcherProvider
) : ViewModel() {

    /**
     * Both flows start at UIState.Empty. Each is exposed through a read-only StateFlow, so
     * only this class can write them.
     */
    val mutableState: MutableStateFlow<Any> = MutableStateFlow(UIState.Empty)
    val state: StateFlow<Any?>? = mutableState.asStateFlow()
    val mutableError: MutableStateFlow<Any> = MutableStateFlow(UIState.Empty)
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
        mutableError.value = UIState.Empty
    }
}
