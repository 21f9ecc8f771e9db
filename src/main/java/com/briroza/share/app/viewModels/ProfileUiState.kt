/*
 * Profile screen status split into plan fetching, subscribing and the current plan, each with its
 * own flags or messages.
 */
package com.briroza.share.app.viewModels

import com.briroza.share.app.modelClass.responseModel.ProfileData

/**
 * Defaults mean idle, with no messages and no plan.
 */
data class ProfileUiState(

    // 🔥 Plans Fetching
    val isLoadingPlans: Boolean = false,
    val plansErrorMessage: String? = null,

    // 🔥 Subscribe
    val isSubscribing: Boolean = false,
    val subscribeSuccessMessage: String? = null,
    val subscribeErrorMessage: String? = null,

    // 🔥 Current subscription
    val currentPlan: ProfileData? = null
)
