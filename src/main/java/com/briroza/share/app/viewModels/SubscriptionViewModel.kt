/*
 * Runs the subscription screen's state: loading plans, subscribing with a chosen card, confirming
 * any payment step through Stripe, and cancelling. When subscribe's reply has a client secret, the
 * secret is stored and emitted so the screen's PaymentLauncher can finish the payment.
 * onStripeResult then has verifyPayment retrieve the intent with that same secret and pass its
 * status to handlePaymentStatus. All of this lives in one SubscriptionUiState updated with copy.
 * Plan loading and cancellation mostly use isLoadingPlans and plansErrorMessage, while subscribing
 * uses isSubscribing and the subscribe messages.
 */
package com.briroza.share.app.viewModels

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.Repository
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.requestModel.SubscribeRequest
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.R
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import com.stripe.android.payments.paymentlauncher.PaymentResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    val dispatcherProvider: DefaultDispatcherProvider,
    private val repository: Repository,
    private val networkHelper: NetworkHelper,
    private val resources: Resources,
    val userDataStore: UserDataStore,
    @ApplicationContext val context: Context
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(SubscriptionUiState(false, emptyList(), null, false, null, null, null))
    val uiState = mutableUiState.asStateFlow()

    /**
     * Client secrets for the screen's PaymentLauncher. Uses no replay: events sent while no one is
     * collecting are lost.
     */
    private val events = MutableSharedFlow<String>()
    val launchStripeEvent = events.asSharedFlow()

    private var pendingPlanId: String = ""
    /**
     * Set by subscribe and read by verifyPayment, which runs after the PaymentLauncher returns; a
     * later subscribe replaces it.
     */
    private var clientSecret: String = ""

    companion object {
        // Two statuses count as success; anything else, including null, is reported as an error.
        @JvmStatic
        fun handlePaymentStatus(vm: SubscriptionViewModel, status: StripeIntent.Status?) {
            // This method is static and does not suspend, so success is handed to a coroutine in
            // the ViewModel's scope to run the suspending onSubscribed. A null status, for
            // example, ends as "Payment status: null".
            when (status) {
                StripeIntent.Status.Succeeded, StripeIntent.Status.Processing -> {
                    vm.viewModelScope.launch { vm.onSubscribed("Subscription successful") }
                }
                StripeIntent.Status.RequiresPaymentMethod -> {
                    vm.mutableUiState.update {
                        it.copy(isSubscribing = false, subscribeErrorMessage = "Card declined or missing. Please try again.")
                    }
                }
                else -> {
                    vm.mutableUiState.update {
                        it.copy(isSubscribing = false, subscribeErrorMessage = "Payment status: $status")
                    }
                }
            }
        }
    }

    /**
     * Clears only the two subscribe messages, so the screen can show each one once;
     * plansErrorMessage and the cancel message are left as they are.
     */
    fun clearSubscribeMessages() {
        mutableUiState.update {
            it.copy(subscribeSuccessMessage = null, subscribeErrorMessage = null)
        }
    }

    fun loadSubscriptionPlans() {
        if (!networkHelper.isConnected()) {
            // Offline, only the error message is set; isLoadingPlans and any plans already shown
            // stay as they were.
            mutableUiState.update { it.copy(plansErrorMessage = resources.getString(R.string.no_internet_connection)) }
            return
        }
        mutableUiState.update { it.copy(isLoadingPlans = true) }
        viewModelScope.launch {
            // Success stores the inner plan list and clears the loading flag; a thrown error and a
            // Failure both go through plansFailed.
            repository.getSubscription().flowOn(dispatcherProvider.io).catch { plansFailed(it) }.collect { result ->
                when (result) {
                    is UIState.Success -> mutableUiState.update { it.copy(isLoadingPlans = false, subscriptionPlans = result.data.data) }
                    is UIState.Failure -> plansFailed(result.throwable)
                    else -> Unit
                }
            }
        }
    }

    /** POST create-subscription; its client secret goes to the PaymentLauncher for the next action. */
    fun subscribe(planType: String, cardId: String) {
        // isSubscribing goes true before the request and back to false on each Success or Failure
        // from it, including the hand-off to the PaymentLauncher.
        mutableUiState.update { it.copy(isSubscribing = true) }
        viewModelScope.launch {
            repository.subscribe(SubscribeRequest(planType, cardId)).flowOn(dispatcherProvider.io)
                .catch { subscribeFailed(it.message) }
                .collect { result ->
                    when (result) {
                        is UIState.Success -> {
                            val secret = result.data.client_secret
                            if (!secret.isNullOrEmpty()) {
                                clientSecret = secret
                                mutableUiState.update { it.copy(isSubscribing = false) }
                                // The flag is cleared before emitting, since emit can suspend
                                // until the screen receives the secret.
                                events.emit(secret)
                            } else {
                                // Without a client secret the server's message counts as the outcome.
                                onSubscribed(result.data.message)
                            }
                        }
                        is UIState.Failure -> subscribeFailed(result.throwable?.message)
                        else -> Unit
                    }
                }
        }
    }

    /** The PaymentLauncher's answer to the next action: only a completed, verified intent subscribes. */
    fun onStripeResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Completed -> {
                // The flag goes back on while the intent is verified; Failed and Canceled end the
                // attempt with an error message instead.
                mutableUiState.update { it.copy(isSubscribing = true) }
                viewModelScope.launch(dispatcherProvider.io) { verifyPayment() }
            }
            is PaymentResult.Failed -> mutableUiState.update {
                it.copy(isSubscribing = false, subscribeErrorMessage = result.throwable.message ?: "Payment failed")
            }
            is PaymentResult.Canceled -> mutableUiState.update {
                it.copy(isSubscribing = false, subscribeErrorMessage = "Payment authentication canceled")
            }
        }
    }

    fun cancelSubscription() {
        if (!networkHelper.isConnected()) {
            mutableUiState.update { it.copy(subscribeErrorMessage = context.getString(R.string.no_internet_connection)) }
            return
        }
        // Cancellation shares the plan-loading flag and plansFailed, so its errors appear as
        // plansErrorMessage, while the offline case writes subscribeErrorMessage.
        mutableUiState.update { it.copy(isLoadingPlans = true) }
        viewModelScope.launch {
            repository.cancelSubscription().flowOn(dispatcherProvider.io).catch { plansFailed(it) }.collect { result ->
                when (result) {
                    is UIState.Success -> mutableUiState.update {
                        it.copy(isLoadingPlans = false, subscriptionCancelSuccessMessage = result.data.message)
                    }
                    is UIState.Failure -> plansFailed(result.throwable)
                    else -> Unit
                }
            }
        }
    }

    // Retrieves the intent from Stripe (network I/O: off the main thread) and judges its status.
    private fun verifyPayment() {
        try {
            val stripe = Stripe(context, PaymentConfiguration.getInstance(context).publishableKey)
            when {
                // Stripe client secrets begin with the intent id, whose pi_ or seti_ prefix tells
                // a PaymentIntent from a SetupIntent. A secret with neither prefix matches no
                // branch, which leaves isSubscribing as onStripeResult set it.
                clientSecret.startsWith("pi_") -> handlePaymentStatus(this, stripe.retrievePaymentIntentSynchronous(clientSecret).status)
                clientSecret.startsWith("seti_") -> handlePaymentStatus(this, stripe.retrieveSetupIntentSynchronous(clientSecret).status)
            }
        } catch (e: Exception) {
            // Any exception from creating the client or retrieving the intent, such as a network
            // error, ends the attempt with its message or "Verification failed".
            mutableUiState.update { it.copy(isSubscribing = false, subscribeErrorMessage = e.message ?: "Verification failed") }
        }
    }

    private suspend fun onSubscribed(message: String) {
        // The premium status is written to the user store before the success message is posted, so
        // a screen reacting to the message reads the stored status.
        userDataStore.updatePremiumStatus(1)
        mutableUiState.update { it.copy(isSubscribing = false, subscribeSuccessMessage = message) }
    }

    /**
     * A null error, or one without a message, sets plansErrorMessage to null rather than to a
     * fallback.
     */
    private fun plansFailed(error: Throwable?) =
        mutableUiState.update { it.copy(isLoadingPlans = false, plansErrorMessage = error?.message) }

    private fun subscribeFailed(message: String?) =
        mutableUiState.update { it.copy(isSubscribing = false, subscribeErrorMessage = message ?: "An error occurred") }
}
