/*
 * Handles the end of a rewarded ad's full-screen display: whether the ad was dismissed or failed
 * to show, the held ad is cleared and standardAdsSectionLoadAd is called again with the same view
 * model, context and state holders.
 */
package com.briroza.share.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.briroza.share.app.viewModels.WatchAdsUiState
import com.briroza.share.app.viewModels.WatchAdsViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * The ad reference is shared with the caller through this MutableState, so writing null here is
 * seen wherever it is read.
 */
class RewardedAdDismissCallback(
    private val rewardedAdDelegate: MutableState<RewardedAd?>,
    private val viewModel: WatchAdsViewModel,
    private val context: Context,
    private val uiStateDelegate: State<WatchAdsUiState>
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Clear the old ad
        rewardedAdDelegate.value = null
        // Load the next one
        standardAdsSectionLoadAd(viewModel, context, rewardedAdDelegate, uiStateDelegate)
    }

    /**
     * A failed show takes the same path as a dismissal, so that ad is dropped and never retried.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // Clear the old ad
        rewardedAdDelegate.value = null
        // Load the next one
        standardAdsSectionLoadAd(viewModel, context, rewardedAdDelegate, uiStateDelegate)
    }
}
