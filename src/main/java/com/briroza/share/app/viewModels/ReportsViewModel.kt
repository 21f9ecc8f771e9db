package com.briroza.share.app.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.InstanceHolderOne
import app.api.ServiceCallWrapper
import app.auth.NetworkHelper
import app.callbacks.SuspendTask
import app.coroutines.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReportsViewModel(
    val appConfig: ServiceCallWrapper,
    private val networkHelper: NetworkHelper,
    val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val mutableReports = MutableStateFlow<Any>(InstanceHolderOne)
    val reports = mutableReports.asStateFlow()

    init {
        // Reports are requested once at construction; the coroutine stops when the ViewModel is
        // cleared.
        viewModelScope.launch(block = SuspendTask(this@ReportsViewModel, null, 24))
    }

}
