/*
 * Looks up a Stripe intent by viewModel.intentId and passes its status to viewModel.handleStatus.
 * The retrieve calls are synchronous, so verify blocks its calling thread until Stripe answers.
 */
package app.chat

import com.briroza.share.app.viewModels.SubscriptionViewModel
import com.stripe.android.Stripe
import kotlinx.coroutines.flow.update

internal class PaymentIntentVerifier(
    private val viewModel: SubscriptionViewModel,
    private val stripe: Stripe
) {
    fun verify() {
        try {
            // An id that starts with neither "pi_" nor "seti_" matches no branch, so nothing is
            // fetched and the UI state stays as it is.
            when {
                viewModel.intentId.startsWith("pi_") -> {
                    val intent = stripe.retrievePaymentIntentSynchronous(viewModel.intentId)
                    viewModel.handleStatus(intent.status)
                }
                viewModel.intentId.startsWith("seti_") -> {
                    val intent = stripe.retrieveSetupIntentSynchronous(viewModel.intentId)
                    viewModel.handleStatus(intent.status)
                }
            }
        } catch (e: Exception) {
            // Any exception, including one thrown by handleStatus, clears isSubscribing and shows
            // the exception message or "Verification failed".
            viewModel._uiState.update {
                it.copy(
                    isSubscribing = false,
                    subscribeErrorMessage = e.message ?: "Verification failed"
                )
            }
        }
    }
}
