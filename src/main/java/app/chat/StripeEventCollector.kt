/*
 * Routes collected Stripe results by variant. Variant 0 goes to the payment state and, on success,
 * starts a payment-status refresh; variant 1 goes to the event state, and any other variant to the
 * result state.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import app.api.Result
import app.api.Success
import com.briroza.share.app.viewModels.StripeViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StripeEventCollector(
    private val variant: Int,
    private val viewModel: StripeViewModel
) : FlowCollector<Result> {
    override suspend fun emit(value: Result) {
        when (variant) {
            0 -> handleEvent(value)
            1 -> viewModel.eventState.emit(value)
            else -> viewModel.resultState.emit(value)
        }
    }

    private suspend fun handleEvent(event: Result) {
        viewModel.paymentState.emit(event)
        if (event is Success) {
            // Launched in the view model's scope, so emit returns without waiting for the refresh.
            viewModel.viewModelScope.launch {
                viewModel.refreshPaymentStatus()
            }
        }
    }
}
