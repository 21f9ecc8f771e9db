/*
 * Holds the rewarded-ads screen state: today's watch counts, earned free messages, premium and
 * pass flags, and loading and error markers. loadDailyStats and claimReward both go through
 * collectAdsStatus, which copies the server's ad-status data into the state; the two differ only
 * in whether rewardJustEarned is updated. activatePass only marks the pass active on success.
 * Errors from every call go through onError, and the screen clears errorMessage and
 * rewardJustEarned once they are shown.
 */
package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.Repository
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.responseModel.AdsStatusRequest
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.briroza.share.app.utils.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WatchAdsViewModel @Inject constructor(
    private val dispatcherProvider: DefaultDispatcherProvider,
    private val repository: Repository,
    private val networkHelper: NetworkHelper,
    private val resources: Resources,
    userDataStore: UserDataStore
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        WatchAdsUiState(0, 0, false, null, false, false, false, null, false, false, false, 0, false, true)
    )
    val uiState = mutableState.asStateFlow()

    /**
     * Tracks loading of the ad itself through isLoadingAd, kept apart from isLoadingStats, which
     * the server calls drive.
     */
    fun setAdLoading(v: Boolean) {
        mutableState.update { it.copy(isLoadingAd = v) }
    }

    /** GET ad-status: today's counts and flags. */
    fun loadDailyStats() = collectAdsStatus(repository.adsStatus(), rewarded = false)

    /** POST watch-ad after the reward was earned; the reply carries the new counts. */
    fun claimReward() = collectAdsStatus(repository.watchAdsStatus(), rewarded = true)

    /** POST activePass: unlocks the Premium Hour Pass once enough ads were watched. */
    fun activatePass() {
        mutableState.update { it.copy(isLoadingStats = true) }
        viewModelScope.launch {
            // Success sets only is_pass_activated and clears the loading flag; the counts stay as
            // last loaded until another ad-status call.
            repository.activePass().flowOn(dispatcherProvider.io).catch { onError(it) }.collect { result ->
                when (result) {
                    is UIState.Success -> mutableState.update { it.copy(isLoadingStats = false, is_pass_activated = true) }
                    is UIState.Failure -> onError(result.throwable)
                    else -> Unit
                }
            }
        }
    }

    fun clearError() = mutableState.update { it.copy(errorMessage = null) }

    fun clearRewardMessage() = mutableState.update { it.copy(rewardJustEarned = false) }

    /**
     * Sets isLoadingStats before launching. Each Success or Failure clears it, while Loading or
     * Empty states from the flow change nothing.
     */
    private fun collectAdsStatus(call: Flow<UIState<AdsStatusRequest>>, rewarded: Boolean) {
        mutableState.update { it.copy(isLoadingStats = true) }
        viewModelScope.launch {
            call.flowOn(dispatcherProvider.io).catch { onError(it) }.collect { result ->
                when (result) {
                    is UIState.Success -> {
                        // Every server field replaces its state field. With rewarded false the
                        // previous rewardJustEarned is kept, so a true value set by claimReward
                        // survives a later loadDailyStats until clearRewardMessage.
                        val data = result.data.data
                        // After watch-ad, the reward message shows when the server says counts are shown.
                        mutableState.update {
                            it.copy(
                                adsWatchedToday = data.ads_watched_today,
                                freeMessagesEarned = data.free_messages,
                                premiumActive = data.premium_active,
                                premiumUntil = data.premium_until,
                                isLoadingStats = false,
                                rewardJustEarned = if (rewarded) data.show_ads_count else it.rewardJustEarned,
                                limitReached = data.limit_reached,
                                can_watch_ads = data.can_watch_ads,
                                is_pass_activated = data.is_pass_activated,
                                adsRemaining = data.ads_remaining,
                                is_pass_use = data.is_pass_use,
                                showAdsCount = data.show_ads_count
                            )
                        }
                    }
                    is UIState.Failure -> onError(result.throwable)
                    else -> Unit
                }
            }
        }
    }

    /**
     * A null throwable, or one without a message, leaves errorMessage null.
     */
    private fun onError(error: Throwable?) =
        mutableState.update { it.copy(isLoadingStats = false, errorMessage = error?.message) }
}
