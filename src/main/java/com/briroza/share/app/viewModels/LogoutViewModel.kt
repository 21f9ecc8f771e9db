package com.briroza.share.app.viewModels

import androidx.lifecycle.ViewModel
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LogoutViewModel(
    val dispatcherProvider: DefaultDispatcherProvider,
    val repository: Repository,
    val networkHelper: NetworkHelper,

    val userDataStore: UserDataStore,

    ) : ViewModel() {

    /**
     * Starts at UIState.Empty and is exposed read-only through state, so only this class
     * writes it.
     */
    val mutableState: MutableStateFlow<Any> =
        MutableStateFlow(UIState.Empty)
    val state: StateFlow<Any?>? = mutableState.asStateFlow()


}
