package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SignupViewModel(
    private val dispatcherProvider: DefaultDispatcherProvider,
    private val appConfig: Repository,
    private val networkHelper: NetworkHelper,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts at the same initial value as the other request states in this package.
     */
    private val mutableState = MutableStateFlow<Any>(UIState.Empty)
    /**
     * Read-only view, so only this class can change the state.
     */
    val state = mutableState.asStateFlow()
}
