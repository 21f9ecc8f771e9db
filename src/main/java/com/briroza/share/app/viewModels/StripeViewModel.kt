/*
 * Manages saved payment cards: listing, deleting, and adding one through a Stripe SetupIntent.
 * Adding takes two steps in order. First, startAddCardFlow gets a client secret from the backend,
 * keeps it in clientSecret and emits confirm params for the screen's PaymentLauncher. Then
 * onPaymentLauncherResult uses that same secret to read the confirmed intent's payment method and
 * saves it with the backend. Each operation reports through its own StateFlow, and both add-card
 * steps share saveCardState, so a failure at any step lands there.
 */
package com.briroza.share.app.viewModels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.AddNewCardRequest
import com.briroza.share.app.modelClass.requestModel.DeleteCardRequest
import com.briroza.share.app.modelClass.responseModel.CardListModel
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.paymentlauncher.PaymentResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class StripeViewModel @Inject constructor(
    private val dispatcherProvider: DefaultDispatcherProvider,
    private val repository: Repository,
    private val networkHelper: NetworkHelper,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val mutableDeleteCardState = MutableStateFlow<UIState<CommonModel>>(UIState.Empty)
    /**
     * Typed as StateFlow, so callers only see read access. Holds the last delete-card result.
     */
    val deleteCardState: StateFlow<UIState<CommonModel>> = mutableDeleteCardState

    private val mutableCardsState = MutableStateFlow<UIState<CardListModel>>(UIState.Empty)
    val getCardsState: StateFlow<UIState<CardListModel>> = mutableCardsState

    private val mutableSaveCardState = MutableStateFlow<UIState<CommonModel>>(UIState.Empty)
    val saveCardState: StateFlow<UIState<CommonModel>> = mutableSaveCardState

    /**
     * Has no replay or buffer: with active collectors, emit waits until they receive the params,
     * and with none the params are dropped. The screen must therefore be collecting before
     * startAddCardFlow succeeds.
     */
    private val events = MutableSharedFlow<ConfirmSetupIntentParams>()
    val launchStripeEvent = events.asSharedFlow()

    /**
     * Written by startAddCardFlow and read by onPaymentLauncherResult; a new add-card attempt
     * replaces it.
     */
    private var clientSecret = ""

    /** GET card-list. */
    fun fetchSavedCards() {
        mutableCardsState.value = UIState.Loading
        viewModelScope.launch { repository.cardList().into(mutableCardsState) }
    }

    /** POST delete-card; a deleted card refreshes the list. */
    fun deleteCard(cardId: String) {
        // Offline, online() has already posted the Failure, so the method just returns.
        if (!online(mutableDeleteCardState)) return
        mutableDeleteCardState.value = UIState.Loading
        viewModelScope.launch {
            repository.deleteCard(DeleteCardRequest(cardId)).into(mutableDeleteCardState)
            // into() suspends until the delete flow completes, so this check sees the final state;
            // only a Success triggers the list refresh.
            if (mutableDeleteCardState.value is UIState.Success) fetchSavedCards()
        }
    }

    /** POST generate-add-card, then hand the SetupIntent's confirm params to the screen's PaymentLauncher. */
    fun startAddCardFlow(cardNumber: String, name: String, expiryMonth: Int, expiryYear: Int, cvc: String) {
        if (!online(mutableSaveCardState)) return
        mutableSaveCardState.value = UIState.Loading
        viewModelScope.launch {
            repository.generateCard().flowOn(dispatcherProvider.io).catch { mutableSaveCardState.value = UIState.Failure(it) }.collect { result ->
                if (result is UIState.Success) {
                    val secret = result.data.client_secret
                    // The secret is stored before the check, so a null or empty secret also clears
                    // the one from any earlier attempt.
                    clientSecret = secret ?: ""
                    if (secret.isNullOrEmpty()) {
                        mutableSaveCardState.value = UIState.Failure(Exception("Failed to get Client Secret"))
                        return@collect
                    }
                    val cardParams = PaymentMethodCreateParams.Card.Builder().setNumber(cardNumber)
                        .setExpiryMonth(expiryMonth)
                        .setExpiryYear(expiryYear)
                        .setCvc(cvc)
                        .build()
                    val billingDetails = PaymentMethod.BillingDetails.Builder().setName(name).build()
                    val paymentMethodParams = PaymentMethodCreateParams.create(cardParams, billingDetails)
                    // saveCardState stays Loading here and only changes once
                    // onPaymentLauncherResult reports back.
                    events.emit(ConfirmSetupIntentParams.create(paymentMethodParams, secret))
                } else if (result is UIState.Failure) {
                    mutableSaveCardState.value = result
                }
            }
        }
    }

    /** The PaymentLauncher's answer to the SetupIntent: a completed one is saved with POST add-card. */
    fun onPaymentLauncherResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Completed -> viewModelScope.launch(dispatcherProvider.io) {
                try {
                    val stripe = Stripe(context, PaymentConfiguration.getInstance(context).publishableKey)
                    // A SetupIntent with no payment method id sends an empty string to add-card.
                    // Any exception from Stripe or from the request becomes a Failure in
                    // saveCardState.
                    val paymentMethodId = stripe.retrieveSetupIntentSynchronous(clientSecret).paymentMethodId
                    repository.addCard(AddNewCardRequest(paymentMethodId.orEmpty())).into(mutableSaveCardState)
                } catch (e: Exception) {
                    mutableSaveCardState.value = UIState.Failure(e)
                }
            }
            is PaymentResult.Canceled -> mutableSaveCardState.value = UIState.Failure(Exception("Setup canceled"))
            is PaymentResult.Failed -> mutableSaveCardState.value = UIState.Failure(result.throwable)
        }
    }

    /**
     * When offline, posts a Failure with the localized no-internet text into the given state and
     * returns false; callers return at once on false.
     */
    private fun <T> online(state: MutableStateFlow<UIState<T>>): Boolean {
        val connected = networkHelper.isConnected()
        if (!connected) state.value = UIState.Failure(Exception(context.getString(R.string.no_internet_connection)))
        return connected
    }

    /**
     * Copies every state the flow emits, Loading included, into the target. An exception thrown
     * upstream becomes a Failure carrying the original throwable.
     */
    private suspend fun <T> Flow<UIState<T>>.into(state: MutableStateFlow<UIState<T>>) =
        flowOn(dispatcherProvider.io).catch { state.value = UIState.Failure(it) }.collect { state.value = it }
}
