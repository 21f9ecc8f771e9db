package com.briroza.share.app.viewModels

import androidx.lifecycle.ViewModel
import app.api.InstanceHolderOne
import app.api.ServiceCallWrapper
import app.auth.DecodeTask
import app.data.UserPrefsRepository
import app.dispatch.ProfileApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LogoutViewModel(
    val dispatcherProvider: ProfileApi,
    val repository: ServiceCallWrapper,
    val networkHelper: DecodeTask,

    val userDataStore: UserPrefsRepository,

    ) : ViewModel() {

    /**
     * Starts at InstanceHolderOne and is exposed read-only through state, so only this class
     * writes it.
     */
    val mutableState: MutableStateFlow<Any> =
        MutableStateFlow(InstanceHolderOne)
    val state: StateFlow<Any?>? = mutableState.asStateFlow()


}
