// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service whose SDK is not served here.
// Written from the app's calls only (MainActivity, app/di/AdInitListener, screens/WatchAdsTab, utils/RewardAd):
// an ad loads, shows, earns its reward and is dismissed, so the watch-ads job can run without the ad network.
package com.google.android.gms.ads.initialization

class InitializationStatus {
    override fun toString() = "InitializationStatus(ready)"
}
