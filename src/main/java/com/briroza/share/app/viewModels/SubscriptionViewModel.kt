package com.briroza.share.app.viewModels

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import app.chat.SubscriptionLoadContinuation
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.briroza.share.app.utils.UserDataStore
import app.tasks.SubscriptionPaymentSuccess
import com.briroza.share.app.R
import com.stripe.android.model.StripeIntent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SubscriptionViewModel(
    val dispatcherProvider: DefaultDispatcherProvider,
    private val appConfig: Repository,
    private val networkHelper: NetworkHelper,
    private val resources: Resources,
    val userDataStore: UserDataStore,
    val context: Context
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(SubscriptionUiState(false, emptyList(), null, false, null, null, null))
    val uiState = mutableUiState.asStateFlow()

    /**
     * Uses no replay: events sent while no one is collecting are lost.
     */
    private val events = MutableSharedFlow<Any>()
    val eventsFlow = events.asSharedFlow()

    private var pendingPlanId: String = ""

    companion object {
        // Two statuses count as success; anything else, including null, is reported as an error.
        @JvmStatic
        fun handlePaymentStatus(vm: SubscriptionViewModel, status: StripeIntent.Status?) {
            when (status) {
                StripeIntent.Status.Succeeded, StripeIntent.Status.Processing -> {
                    vm.viewModelScope.launch(block = SubscriptionPaymentSuccess(vm, "Subscription successful", null, 17))
                }
                StripeIntent.Status.RequiresPaymentMethod -> {
                    // Both failure branches clear isSubscribing so the user can retry. The success
                    // branch leaves that flag to the launched task.
                    vm.mutableUiState.update {
                        it.copy(isSubscribing = false, subscribeErrorMessage = "Card declined or missing. Please try again.")
                    }
                }
                else -> {
                    vm.mutableUiState.update {
                        // A null status is shown as "Payment status: null".
                        it.copy(isSubscribing = false, subscribeErrorMessage = "Payment status: $status")
                    }
                }
            }
        }
    }

    fun clearState() {
        // Only the two messages are reset. Plans, flags and plan errors keep their values.
        mutableUiState.update {
            it.copy(subscribeSuccessMessage = null, subscribeErrorMessage = null)
        }
    }

    fun subscribe() {
        if (!networkHelper.isNetworkAvailable()) {
            // The offline message goes to plansErrorMessage, not subscribeErrorMessage.
            // isSubscribing is left unchanged.
            mutableUiState.update { it.copy(plansErrorMessage = resources.getString(R.string.no_internet_connection)) }
            return
        }
        // Each call starts a new coroutine. Repeated calls are not merged here.
        viewModelScope.launch(block = SubscriptionLoadContinuation(this@SubscriptionViewModel, null, 1))
    }
}
