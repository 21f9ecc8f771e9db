package app.chat

import app.api.Failure
import app.api.Result
import app.api.Success
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.responseModel.ProfileModel
import com.briroza.share.app.viewModels.ProfileViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects profile results into the profile UI state.
 */
class ProfileStateCollector(private val context:Int,private val viewModel: ProfileViewModel) :
    FlowCollector<Result> {

    override suspend fun emit(value: Result) {
        // Context 1 handles current-plan results. Every other context treats the result as a
        // subscribe response.
        when (context) {
            1 -> {
                handleResult(value)
            }

            else -> {
                when (value) {
                    is Success -> {
                        // This cast expects the payload to be a CommonModel, and any other payload
                        // throws ClassCastException inside collect.
                        val result = value.data as CommonModel
                        viewModel.uiState.update {
                            it.copy(
                                isLoadingPlans = false,
                                subscribeSuccessMessage = result.message
                            )
                        }
                    }

                    is Failure -> {
                        // A Failure with no throwable or no message leaves the error null, so
                        // loading ends with no error text.
                        val error = value.throwable?.message
                        viewModel.uiState.update {
                            it.copy(
                                isLoadingPlans = false,
                                plansErrorMessage =error
                            )
                        }
                    }
                }
            }
        }
    }

    private suspend fun handleResult(value: Result) {
        when(value){
            is Success -> {
                val data = (value.data as ProfileModel).data
                val isSubscription = data.is_subscription
                // The report count is updated from the subscription flag before the plan is
                // published to the UI state.
                viewModel.userPrefs.updateReportCount(isSubscription)
                viewModel.uiState.update {
                    it.copy(isLoadingPlans = false, currentPlan = data)
                }
            }
            is Failure -> {
                val error = value.throwable?.message
                viewModel.uiState.update {
                    it.copy(
                        isLoadingPlans = false,plansErrorMessage =error
                    )
                }
            }
        }
    }

}
