/*
 * Applies profile service results to ProfileViewModel's mutable state, and the constructor context
 * chooses the result shape. Context 1 expects a ProfileModel: it updates the stored report count
 * from the subscription flag, then stores the data as the current plan. Any other context expects
 * a CommonModel and stores its message as the subscription success message. On both paths a
 * failure stores the throwable's message as the plans error, and each Success or Failure clears
 * isLoadingPlans.
 */
package com.briroza.share.app.viewModels

import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.responseModel.ProfileModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects profile results into the profile UI state.
 */
class ProfileStateCollector(private val context:Int,private val viewModel: ProfileViewModel) :
    FlowCollector<UIState<Any>> {

    override suspend fun emit(value: UIState<Any>) {
        when (context) {
            1 -> {
                handleResult(value)
            }

            else -> {
                when (value) {
                    is UIState.Success -> {
                        // Throws ClassCastException if the success payload is not a CommonModel,
                        // so this context must be paired with a call that returns one.
                        val result = value.data as CommonModel
                        viewModel.mutableState.update {
                            it.copy(
                                isLoadingPlans = false,
                                subscribeSuccessMessage = result.message
                            )
                        }
                    }

                    is UIState.Failure -> {
                        val error = value.throwable?.message
                        viewModel.mutableState.update {
                            it.copy(
                                isLoadingPlans = false,
                                plansErrorMessage =error
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    private suspend fun handleResult(value: UIState<Any>) {
        when(value){
            is UIState.Success -> {
                val data = (value.data as ProfileModel).data
                val isSubscription = data.is_subscription
                // This runs before the state update, so the stored count is refreshed before
                // observers see the new plan.
                viewModel.userDataStore.updateReportCount(isSubscription)
                viewModel.mutableState.update {
                    it.copy(isLoadingPlans = false, currentPlan = data)
                }
            }
            is UIState.Failure -> {
                val error = value.throwable?.message
                viewModel.mutableState.update {
                    it.copy(
                        isLoadingPlans = false,plansErrorMessage =error
                    )
                }
            }
            else -> Unit
        }
    }

}
