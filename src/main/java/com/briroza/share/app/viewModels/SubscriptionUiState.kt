/*
 * Immutable snapshot of subscription screen state: plan loading, subscribe and cancel progress,
 * their messages and the current plan, replaced through copy.
 */
package com.briroza.share.app.viewModels

import com.briroza.share.app.modelClass.responseModel.PlanDetail
import com.briroza.share.app.modelClass.responseModel.SubscriptionData

/**
 * Defaults give an idle state with no plans, no current plan, nothing in progress and no messages.
 */
data class SubscriptionUiState(

    // ✅ Plans
    val isLoadingPlans: Boolean = false,
    val subscriptionPlans: List<SubscriptionData> = emptyList(),
    val plansErrorMessage: String? = null,

    // ✅ Subscribe
    val isSubscribing: Boolean = false,
    val subscribeSuccessMessage: String? = null,
    val subscriptionCancelSuccessMessage: String? = null,
    val subscribeErrorMessage: String? = null,
    val currentPlan: PlanDetail? = null
)
