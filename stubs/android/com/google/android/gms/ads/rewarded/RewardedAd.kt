// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service whose SDK is not served here.
// Written from the app's calls only (MainActivity, app/di/AdInitListener, screens/WatchAdsTab, utils/RewardAd):
// an ad loads, shows, earns its reward and is dismissed, so the watch-ads job can run without the ad network.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener

/** Every load succeeds; showing reports the ad shown, then (on the main looper) the reward and the dismissal. */
class RewardedAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        main.post {
            listener.onUserEarnedReward(object : RewardItem {
                override val amount = 1
                override val type = "reward"
            })
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        private val main by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) {
            main.post { loadCallback.onAdLoaded(RewardedAd(adUnitId)) }
        }
    }
}
