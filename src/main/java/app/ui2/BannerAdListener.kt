package app.ui2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Banner ad listener; only a load failure does anything. */
internal class BannerAdListener : AdListener() {
    /**
     * A failed banner load changes no state and starts no retry.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val loadAdError2 = loadAdError
        // Diagnostic text of the failure; it is not reported anywhere.
        val message = "BannerAd--> failed code=" + loadAdError2.getCode() + " msg=" + loadAdError2.getMessage() + " domain=" + loadAdError2.getDomain() + " cause=" + loadAdError2.getCause() + " unit=" + "ca-app-pub-0000000000000000/0000000000"
    }

    override fun onAdImpression() {
    }

    override fun onAdLoaded() {
    }
}
