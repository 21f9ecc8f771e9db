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
    private val appConfig: Repository,
    private val networkHelper: NetworkHelper,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val mutablePaymentState = MutableStateFlow<UIState<CommonModel>>(UIState.Empty)
    /**
     * Typed as StateFlow, so callers only see read access. Holds the last delete-card result.
     */
    val deleteCardState: StateFlow<UIState<CommonModel>> = mutablePaymentState

    private val mutableLoading = MutableStateFlow<UIState<CardListModel>>(UIState.Empty)
    val getCardsState: StateFlow<UIState<CardListModel>> = mutableLoading

    private val mutableError = MutableStateFlow<UIState<CommonModel>>(UIState.Empty)
    val saveCardState: StateFlow<UIState<CommonModel>> = mutableError

    /**
     * Uses no replay and no buffer. emit suspends until current collectors receive the value, and
     * values emitted with no collector are dropped.
     */
    private val events = MutableSharedFlow<ConfirmSetupIntentParams>()
    val launchStripeEvent = events.asSharedFlow()

    private var clientSecret = ""

    /** GET card-list. */
    fun fetchSavedCards() {
        mutableLoading.value = UIState.Loading
        viewModelScope.launch { appConfig.cardList().into(mutableLoading) }
    }

    /** POST delete-card; a deleted card refreshes the list. */
    fun deleteCard(cardId: String) {
        if (!online(mutablePaymentState)) return
        mutablePaymentState.value = UIState.Loading
        viewModelScope.launch {
            appConfig.deleteCard(DeleteCardRequest(cardId)).into(mutablePaymentState)
            if (mutablePaymentState.value is UIState.Success) fetchSavedCards()
        }
    }

    /** POST generate-add-card, then hand the SetupIntent's confirm params to the screen's PaymentLauncher. */
    fun startAddCardFlow(cardNumber: String, name: String, expiryMonth: Int, expiryYear: Int, cvc: String) {
        // The offline check runs before Loading is emitted, so an offline attempt shows only the
        // Failure.
        if (!online(mutableError)) return
        mutableError.value = UIState.Loading
        viewModelScope.launch {
            appConfig.generateCard().flowOn(dispatcherProvider.io).catch { mutableError.value = UIState.Failure(it) }.collect { result ->
                if (result is UIState.Success) {
                    val secret = result.data.client_secret
                    // The secret is stored even when missing, as an empty string, so a secret from an
                    // earlier call is not kept.
                    clientSecret = secret ?: ""
                    if (secret.isNullOrEmpty()) {
                        mutableError.value = UIState.Failure(Exception("Failed to get Client Secret"))
                        return@collect
                    }
                    val cardParams = PaymentMethodCreateParams.Card.Builder().setNumber(cardNumber)
                        .setExpiryMonth(expiryMonth)
                        .setExpiryYear(expiryYear)
                        .setCvc(cvc)
                        .build()
                    val billingDetails = PaymentMethod.BillingDetails.Builder().setName(name).build()
                    val paymentMethodParams = PaymentMethodCreateParams.create(cardParams, billingDetails)
                    events.emit(ConfirmSetupIntentParams.create(paymentMethodParams, secret))
                } else if (result is UIState.Failure) {
                    mutableError.value = result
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
                    val paymentMethodId = stripe.retrieveSetupIntentSynchronous(clientSecret).paymentMethodId
                    appConfig.addCard(AddNewCardRequest(paymentMethodId.orEmpty())).into(mutableError)
                } catch (e: Exception) {
                    mutableError.value = UIState.Failure(e)
                }
            }
            // Cancellation is reported as a Failure with a fixed message, the same state type as
            // a real error.
            is PaymentResult.Canceled -> mutableError.value = UIState.Failure(Exception("Setup canceled"))
            is PaymentResult.Failed -> mutableError.value = UIState.Failure(result.throwable)
        }
    }

    private fun <T> online(state: MutableStateFlow<UIState<T>>): Boolean {
        val connected = networkHelper.isConnected()
        if (!connected) state.value = UIState.Failure(Exception(context.getString(R.string.no_internet_connection)))
        return connected
    }

    private suspend fun <T> Flow<UIState<T>>.into(state: MutableStateFlow<UIState<T>>) =
        flowOn(dispatcherProvider.io).catch { state.value = UIState.Failure(it) }.collect { state.value = it }
}
