/*
 * Runs a card request through the Stripe view model's repository and sends the outcome to
 * authEvents through StripeEventCollector, with errors routed to StripeErrorCollector. Only the
 * delete path checks connectivity and emits Loading first.
 */
package app.chat

import com.briroza.share.app.modelClass.requestModel.AddNewCardRequest
import com.briroza.share.app.modelClass.requestModel.DeleteCardRequest
import com.briroza.share.app.viewModels.StripeViewModel
import app.api.Failure
import app.api.Loading
import app.data.ResultException
import app.ui.RequestCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

// Variant 0 deletes the card, any other variant adds it.
class StripeCardAction(
    private val variant: Int,
    private val viewModel: StripeViewModel,
    private val cardId: String
) {

    suspend operator fun invoke() {
        if (variant == 0) {
            // Offline, the delete path emits a Failure on authEvents and sends no request.
            if (!viewModel.connectivity.isConnected()) {
                viewModel.authEvents.emit(Failure(ResultException()))
                return
            }
            viewModel.authEvents.emit(Loading)
            val request = DeleteCardRequest(cardId)
            viewModel.repository.requestFlow(
                RequestCoroutine(
                    viewModel.repository, request, null, 9
                )
            ).flowOn(Dispatchers.IO).catch(StripeErrorCollector(viewModel, null, 0))
                .collect(StripeEventCollector(viewModel, 0))
            // Without this return the delete path would fall through and also send an add request
            // for the same cardId.
            return
        }
        // The add path has no connectivity check and emits no Loading before the request.
        val request = AddNewCardRequest(cardId)
        viewModel.repository.requestFlow(
            RequestCoroutine(
                viewModel.repository, request, null, 5
            )
        ).flowOn(Dispatchers.IO).catch(StripeErrorCollector(viewModel, null, 1))
            .collect(StripeEventCollector(viewModel, 2))
    }
}
