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

class NotificationViewModel(
    val repository: ServiceCallWrapper,
    val networkHelper: DecodeTask,
    val dispatcherProvider: ProfileApi
) : ViewModel() {


    /**
     * Notifications and alerts are separate flows. Both start at InstanceHolderOne and are exposed
     * read-only.
     */
    val mutableNotifications: MutableStateFlow<Any> =
        MutableStateFlow(InstanceHolderOne)
    val notifications: StateFlow<Any?>? =
        mutableNotifications.asStateFlow()

    val mutableAlerts: MutableStateFlow<Any> =
        MutableStateFlow(InstanceHolderOne)
    val alerts: StateFlow<Any?>? = mutableAlerts.asStateFlow()

    init {
        // Loading runs once on construction. There is no public method to start it again.
        viewModelScope.launch(block = SuspendTask(this, null, 22))
    }
}
