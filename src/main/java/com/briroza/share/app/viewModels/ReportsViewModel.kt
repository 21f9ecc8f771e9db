/*
 * Loads the list of reports at creation and again on each later call to loadReports, and publishes
 * it as a single UIState that the screen observes. Offline, it posts Failure without making a
 * request. Otherwise it sets Loading, collects the repository flow with its upstream on the io
 * dispatcher, and unwraps the list from the response.
 */
package com.briroza.share.app.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.briroza.share.app.modelClass.responseModel.ReportData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class ReportsViewModel @Inject constructor(
    val repository: Repository,
    private val networkHelper: NetworkHelper,
    val dispatcherProvider: DefaultDispatcherProvider
) : ViewModel() {

    private val mutableReports = MutableStateFlow<UIState<List<ReportData>>>(UIState.Empty)
    val reportsState = mutableReports.asStateFlow()

    init {
        loadReports()
    }

    fun loadReports() {
        viewModelScope.launch {
            if (!networkHelper.isConnected()) {
                mutableReports.value = UIState.Failure(Throwable("No internet connection"))
                return@launch
            }
            mutableReports.value = UIState.Loading
            // Success publishes only the inner list (result.data.data). A Failure from the
            // repository is passed on with its original throwable, while a thrown error is
            // rewrapped with its message or "Failed to load reports".
            repository.reportList()
                .flowOn(dispatcherProvider.io)
                .catch { e -> mutableReports.value = UIState.Failure(Throwable(e.message ?: "Failed to load reports")) }
                .collect { result ->
                    when (result) {
                        is UIState.Success -> mutableReports.value = UIState.Success(result.data.data)
                        is UIState.Failure -> mutableReports.value = UIState.Failure(result.throwable)
                        else -> Unit
                    }
                }
        }
    }

}
