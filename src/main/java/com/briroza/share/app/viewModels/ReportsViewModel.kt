package com.briroza.share.app.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import app.callbacks.SuspendTask
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReportsViewModel(
    val appConfig: Repository,
    private val networkHelper: NetworkHelper,
    val dispatcherProvider: DefaultDispatcherProvider
) : ViewModel() {

    private val mutableReports = MutableStateFlow<Any>(UIState.Empty)
    val reports = mutableReports.asStateFlow()

    init {
        // Reports are requested once at construction; the coroutine stops when the ViewModel is
        // cleared.
        viewModelScope.launch(block = SuspendTask(this@ReportsViewModel, null, 24))
    }

}
