package app.chat

import app.api.ServiceCallCoroutine
import com.briroza.share.app.viewModels.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

class ProfileLoader(
    private val variant: Int,
    private val viewModel: ProfileViewModel
) {
    suspend operator fun invoke() {
        // Set before the call so the loading flag is up while the request is in flight; the
        // collector or error handler is left to clear it.
        viewModel.uiState.update { it.copy(isLoadingPlans = true) }
        val flow = viewModel.serviceWrapper.call(
            method = ServiceCallCoroutine(
                viewModel.serviceWrapper,
                null,
                if (variant != 0) 10 else 0
            )
        )
        // The request runs on IO; upstream errors go to ProfileErrorHandler instead of propagating
        // out of invoke.
        flow.flowOn(Dispatchers.IO).catch(
            ProfileErrorHandler(
                viewModel,
                null,
                variant
            )
        ).collect(
            ProfileStateCollector(
                variant,
                viewModel
            )
        )
    }
}
