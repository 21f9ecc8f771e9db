package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.api.InstanceHolderOne
import app.api.ServiceCallWrapper
import app.auth.NetworkHelper
import app.coroutines.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SignupViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val appConfig: ServiceCallWrapper,
    private val networkHelper: NetworkHelper,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts at the same initial value as the other request states in this package.
     */
    private val mutableState = MutableStateFlow<Any>(InstanceHolderOne)
    /**
     * Read-only view, so only this class can change the state.
     */
    val state = mutableState.asStateFlow()
}
