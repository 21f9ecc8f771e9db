/*
 * Immutable snapshot of the watch-ads screen: ad and message counts, premium and pass status,
 * loading flags, and reward and error feedback.
 */
package com.briroza.share.app.viewModels

/**
 * is_pass_use is the only var, so it can change in place without copy; showAdsCount is the only
 * flag that defaults to true.
 */
data class WatchAdsUiState(
    val adsWatchedToday: Int = 0,
    val freeMessagesEarned: Int = 0,
    val premiumActive: Boolean = false,
    val premiumUntil: String? = null,
    val isLoadingAd: Boolean = false,
    val isLoadingStats: Boolean = false,
    val rewardJustEarned: Boolean = false,
    val errorMessage: String? = null,
    val limitReached: Boolean = false,
    val can_watch_ads: Boolean = false,
    val is_pass_activated: Boolean = false,
    val adsRemaining: Int = 0,
    var is_pass_use: Boolean = false,
    val showAdsCount: Boolean = true


)
