package com.briroza.share.app.utils

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

// The placeholder ad unit the code carries (app/ui2/BannerAdListener.kt, premium/ui/t0_2.kt).
private const val REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

/** Requests one rewarded ad; exactly one of the two callbacks is called. */
fun Context.loadRewardedAd(
    onAdLoaded: (RewardedAd) -> Unit,
    onAdFailedToLoad: (LoadAdError) -> Unit
) {
    RewardedAd.load(this, REWARDED_AD_UNIT_ID, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedAd) = onAdLoaded(ad)
        override fun onAdFailedToLoad(adError: LoadAdError) = onAdFailedToLoad(adError)
    })
}
