package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import app.callbacks.SuspendTask
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.briroza.share.app.utils.UserDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReportBlockViewModel(
    val dispatcherProvider: DefaultDispatcherProvider,
    private val appConfig: Repository,
    private val networkHelper: NetworkHelper,
    resources: Resources,
    private val userDataStore: UserDataStore,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val mutableReasonError = MutableStateFlow<Any>(UIState.Empty)
    val reasonErrorState = mutableReasonError.asStateFlow()

    private val mutableSubmitError = MutableStateFlow<Any>(UIState.Empty)
    val submitErrorState = mutableSubmitError.asStateFlow()

    private val mutableLoading = MutableStateFlow<Any>(UIState.Empty)
    val loadingState = mutableLoading.asStateFlow()

    /**
     * Construction throws IllegalStateException when "otherUserId" is absent from saved state, so
     * this screen must always be opened with that Int argument.
     */
    private val otherUserId: Int = savedStateHandle.get<Int>("otherUserId") ?: throw IllegalStateException("Required value was null.")

    init {
        // Runs once per instance, in viewModelScope, so the work is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch(block = SuspendTask(this@ReportBlockViewModel, null, 23))
    }

    // Puts both request states back to their initial value.
    fun clearErrors() {
        // Loading state is not reset here.
        mutableSubmitError.value = UIState.Empty
        mutableReasonError.value = UIState.Empty
    }

}
