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

class NotificationViewModel(
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val dispatcherProvider: DefaultDispatcherProvider
) : ViewModel() {


    /**
     * Notifications and alerts are separate flows. Both start at UIState.Empty and are exposed
     * read-only.
     */
    val mutableNotifications: MutableStateFlow<Any> =
        MutableStateFlow(UIState.Empty)
    val notifications: StateFlow<Any?>? =
        mutableNotifications.asStateFlow()

    val mutableAlerts: MutableStateFlow<Any> =
        MutableStateFlow(UIState.Empty)
    val alerts: StateFlow<Any?>? = mutableAlerts.asStateFlow()

    init {
        // Loading runs once on construction. There is no public method to start it again.
        viewModelScope.launch(block = SuspendTask(this, null, 22))
    }
}
