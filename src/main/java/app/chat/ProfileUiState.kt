package app.chat

import com.briroza.share.app.modelClass.responseModel.ProfileData

// ============================================================
// UI State
// ============================================================
data class ProfileUiState(
    val isLoadingPlans   : Boolean = true,
    val plansErrorMessage: String? = null,
    val isSubscribing    : Boolean = false,
    val subscribeSuccessMessage: String? = null,
    val subscribeErrorMessage: String? = null,
    val currentPlan: ProfileData? = null
)
