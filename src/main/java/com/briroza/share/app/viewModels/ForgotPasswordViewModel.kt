package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ForgotPasswordViewModel(
    val resources: Resources,
    val repository: Repository,
    val dispatcherProvider: DefaultDispatcherProvider,
    val networkHelper: NetworkHelper,
    userDataStore: UserDataStore
) : ViewModel() {

    /**
     * Starts at UIState.Empty and is exposed read-only through state. userDataStore is a
     * constructor parameter only and is not kept as a property.
     */
    val mutableState: MutableStateFlow<Any> =
        MutableStateFlow<Any>(UIState.Empty)
    val state: StateFlow<Any> = mutableState.asStateFlow()
}
