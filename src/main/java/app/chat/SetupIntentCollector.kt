/*
 * Turns a repository Result into a Stripe setup-intent confirmation. On Success it reads the
 * client secret, builds card and billing parameters from the constructor fields, and emits
 * ConfirmSetupIntentParams on the view model's authEvents. A Failure is passed on to uiState
 * unchanged.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import app.api.Failure
import app.api.Result
import app.api.Success
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.viewModels.StripeViewModel
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SetupIntentCollector(
    private val viewModel: StripeViewModel,
    private val cardNumber: String,
    private val name: String,
    private val expiryMonth: Int,
    private val expiryYear: Int,
    private val cvc: String
) : FlowCollector<Result> {

    override suspend fun emit(value: Result) {
        val uiState = viewModel.uiState // Aliasing for shorter code

        if (value is Success) {
            // The cast throws a ClassCastException if the success data is not a CommonModel.
            val commonModel = value.data as CommonModel
            val clientSecret = commonModel.getClient_secret()
            // The secret is stored before validation, as an empty string when null, so the view
            // model holds "" after a failed lookup.
            viewModel.clientSecret = clientSecret ?: ""

            // A null or empty secret ends here with a Failure, and no confirmation params are
            // built.
            if (clientSecret.isNullOrEmpty()) {
                uiState.emit(Failure(Exception("Failed to get Client Secret")))
                return
            }

            // Build the params
            val cardParams = PaymentMethodCreateParams.Card.Builder().setNumber(cardNumber)
                .setExpiryMonth(expiryMonth)
                .setExpiryYear(expiryYear)
                .setCvc(cvc)
                .build()

            val billingDetails = PaymentMethod.BillingDetails.Builder().setName(name).build()
            val paymentMethodParams =
                PaymentMethodCreateParams.Companion.create(cardParams, billingDetails)

            // The confirmation pairs the new payment method params with the secret checked above.
            val confirmParams = ConfirmSetupIntentParams.Companion.create(
                paymentMethodParams,
                clientSecret
            )

            // Launch Stripe action
            viewModel.viewModelScope.launch { viewModel.authEvents.emit(confirmParams) }
        } else if (value is Failure) {
            // Results that are neither Success nor Failure, such as Loading, are ignored.
            uiState.emit(value)
        }
    }
}
