/*
 * Wraps each collected throwable in Failure and emits it to the Stripe view model's payment state
 * for variant 0, or to its result state otherwise.
 */
package app.chat

import app.api.Failure
import com.briroza.share.app.viewModels.StripeViewModel
import kotlinx.coroutines.flow.FlowCollector

class StripeErrorCollector(
    private val variant: Int,
    private val viewModel: StripeViewModel
) : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        when (variant) {
            0 -> viewModel.paymentState
            else -> viewModel.resultState
        }.emit(Failure(value))
    }
}
