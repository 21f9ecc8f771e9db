package com.briroza.share.app.viewModels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class StripeViewModel(
    private val dispatcherProvider: DefaultDispatcherProvider,
    private val appConfig: Repository,
    private val networkHelper: NetworkHelper,
    private val context: Context
) : ViewModel() {

    private val mutablePaymentState = MutableStateFlow<Any>(UIState.Empty)
    /**
     * Typed as StateFlow, so callers only see read access.
     */
    val paymentState: StateFlow<Any> = mutablePaymentState

    private val mutableLoading = MutableStateFlow<Any>(UIState.Empty)
    val loading: StateFlow<Any> = mutableLoading

    private val mutableError = MutableStateFlow<Any>(UIState.Empty)
    val error: StateFlow<Any> = mutableError

    /**
     * Uses no replay and no buffer. emit suspends until current collectors receive the value, and
     * values emitted with no collector are dropped.
     */
    private val events = MutableSharedFlow<Any>()
    val eventsFlow = events.asSharedFlow()

    private var clientSecret = ""
}
