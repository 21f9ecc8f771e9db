package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import app.api.InstanceHolderOne
import app.auth.DecodeTask
import app.dispatch.ProfileApi
import app.api.ServiceCallWrapper
import kotlinx.coroutines.flow.MutableStateFlow

class HelpViewModel(
    val dispatcherProvider: ProfileApi,
    val repository: ServiceCallWrapper,
    val networkHelper: DecodeTask,
    val resources: Resources
) : ViewModel() {
    val mutableState: MutableStateFlow<Any> =
        MutableStateFlow<Any>(InstanceHolderOne)
    /**
     * state is the same object as mutableState, so callers can write to it too.
     */
    val state = mutableState

}
