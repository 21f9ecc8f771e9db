package app.data

import com.briroza.share.app.utils.Logger
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

/**
 * Gets this device's Firebase messaging token for the login request.
 */
class FcmTokenFetcher @Inject constructor() {

    /**
     * Returns "" when no token can be had (no Firebase project, no Play services, no network),
     * so login still goes ahead without push.
     */
    suspend fun fetchToken(): String = try {
        FirebaseMessaging.getInstance().token.await()
    } catch (e: Exception) {
        Logger.e("FCM token unavailable: ${e.message}")
        ""
    }
}
