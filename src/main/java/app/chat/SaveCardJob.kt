/*
 * Starts saving a card: it checks connectivity, emits Loading into the Stripe view model's UI
 * state, then runs a repository request. Results go to SetupIntentCollector with the card details,
 * and upstream errors go to StripeErrorCollector.
 */
package app.chat

import com.briroza.share.app.viewModels.StripeViewModel
import app.api.Failure
import app.api.Loading
import app.api.RepositoryCall
import app.data.ResultException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class SaveCardJob(
    private val viewModel: StripeViewModel,
    private val cardNumber: String,
    private val name: String,
    private val expiryMonth: Int,
    private val expiryYear: Int,
    private val cvc: String
) {

    suspend operator fun invoke() {
        val _uiState = viewModel.uiState

        // Offline, a Failure is emitted and no request or Loading follows.
        if (!viewModel.connectivity.isConnected()) {
            _uiState.emit(Failure(ResultException()))
            return
        }
        _uiState.emit(Loading)

        // flowOn moves the request onto the IO dispatcher, and catch only covers exceptions thrown
        // upstream of it, not inside the collector.
        viewModel.repository.requestFlow(
            RepositoryCall(viewModel.repository, null, 7)
        ).flowOn(Dispatchers.IO)
            .catch(StripeErrorCollector(viewModel, null, 2))
            .collect(SetupIntentCollector(viewModel, cardNumber, name, expiryMonth, expiryYear, cvc))
    }
}
