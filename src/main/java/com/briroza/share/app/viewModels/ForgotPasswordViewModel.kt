package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import app.api.InstanceHolderOne
import app.api.ServiceCallWrapper
import app.auth.DecodeTask
import app.data.UserPrefsRepository
import app.dispatch.ProfileApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ForgotPasswordViewModel(
    val resources: Resources,
    val repository: ServiceCallWrapper,
    val dispatcherProvider: ProfileApi,
    val networkHelper: DecodeTask,
    userDataStore: UserPrefsRepository
) : ViewModel() {

    /**
     * Starts at InstanceHolderOne and is exposed read-only through state. userDataStore is a
     * constructor parameter only and is not kept as a property.
     */
    val mutableState: MutableStateFlow<Any> =
        MutableStateFlow<Any>(InstanceHolderOne)
    val state: StateFlow<Any> = mutableState.asStateFlow()
}
