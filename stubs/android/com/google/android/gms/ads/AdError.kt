// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service whose SDK is not served here.
// Written from the app's calls only (MainActivity, app/di/AdInitListener, screens/WatchAdsTab, utils/RewardAd):
// an ad loads, shows, earns its reward and is dismissed, so the watch-ads job can run without the ad network.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
