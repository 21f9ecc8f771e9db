package app.ui2

import android.content.Context
import com.briroza.share.app.viewModels.WatchAdsViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import runtime.MutableStateHolder

/** Clears the shown rewarded ad and loads the next one when it is dismissed or fails to show. */
internal class RewardAdCallback(
    private val context: Context,
    private val viewModel: WatchAdsViewModel,
    private val loadingState: MutableStateHolder,
    private val rewardState: MutableStateHolder
) : FullScreenContentCallback() {
    /**
     * Dismissal and a failed show are handled alike: the state goes back to null before the next
     * ad is requested, so a spent or broken ad is never kept.
     */
    override fun onAdDismissedFullScreenContent() {
        loadingState.value = null
        loadRewardedAd(this.context, this.viewModel, loadingState, rewardState)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        loadingState.value = null
        loadRewardedAd(this.context, this.viewModel, loadingState, rewardState)
    }
}
