// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service whose SDK is not served here.
// Written from the app's calls only (MainActivity, app/di/AdInitListener, screens/WatchAdsTab, utils/RewardAd):
// an ad loads, shows, earns its reward and is dismissed, so the watch-ads job can run without the ad network.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(InitializationStatus())
    }
}
