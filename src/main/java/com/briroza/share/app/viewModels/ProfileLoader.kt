package com.briroza.share.app.viewModels

import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.requestModel.PauseResumeRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

/**
 * Variant 0 activates the referral plan, 1 loads the profile, 2 pauses or resumes autopay with
 * action.
 */
class ProfileLoader(
    private val variant: Int,
    private val viewModel: ProfileViewModel,
    private val action: String = ""
) {
    suspend operator fun invoke() {
        // Set before the call so the loading flag is up while the request is in flight; the
        // collector or error handler is left to clear it.
        viewModel.mutableState.update { it.copy(isLoadingPlans = true) }
        val flow: Flow<UIState<Any>> = when (variant) {
            0 -> viewModel.repository.activateReferralPlan()
            1 -> viewModel.repository.getProfile()
            else -> viewModel.repository.pauseSubscription(PauseResumeRequest(action))
        }
        // The request runs on IO; upstream errors end loading with their message instead of
        // propagating out of invoke.
        flow.flowOn(viewModel.dispatcherProvider.io).catch { error ->
            viewModel.mutableState.update {
                it.copy(isLoadingPlans = false, plansErrorMessage = error.message)
            }
        }.collect(
            ProfileStateCollector(
                variant,
                viewModel
            )
        )
    }
}
