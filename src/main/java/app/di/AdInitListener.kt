/*
 * Receives the ads SDK's initialization-complete callback, reads MainActivity.defaultFlag and
 * builds a status message from the given initialization status.
 */
package app.di

import com.briroza.share.app.MainActivity
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdInitListener: OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        MainActivity.defaultFlag
        // The message is built but not logged anywhere.
        val message = "Admob initialized successfully-> $initializationStatus"
    }
}
