/*
 * Carries the whole watch-ads screen state. No field has a default, so each construction must
 * supply all fourteen. As a data class, it offers copy for changing single fields.
 */
package app.chat

data class WatchAdsUiState(
    val adsWatchedToday: Int,
    val freeMessagesEarned: Int,
    val premiumActive: Boolean,
    val premiumUntil: String?,
    val isLoadingAd: Boolean,
    val isLoadingStats: Boolean,
    val rewardJustEarned: Boolean,
    val errorMessage: String?,
    val limitReached: Boolean,
    val can_watch_ads: Boolean,
    val is_pass_activated: Boolean,
    val adsRemaining: Int,
    val is_pass_use: Boolean,
    val showAdsCount: Boolean
)
