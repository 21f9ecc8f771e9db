/*
 * Bundles the subscription screen's state: plan loading and its error, subscribing progress,
 * per-outcome messages, and a current plan that defaults to null.
 */
package app.chat

data class SubscriptionUiState(
    val isLoadingPlans: Boolean,
    val subscriptionPlans: List<SubscriptionPlan>,
    val plansErrorMessage: String?,
    val isSubscribing: Boolean,
    val subscribeSuccessMessage: String?,
    val subscriptionCancelSuccessMessage: String?,
    val subscribeErrorMessage: String?,
    val currentPlan: SubscriptionPlan? = null
)
