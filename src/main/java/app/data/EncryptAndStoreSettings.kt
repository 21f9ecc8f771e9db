/*
 * Writes a user's profile and session values into a preferences edit, one key per constructor
 * value, and encrypts the auth token before storing it. It is a suspend lambda over the
 * preferences being edited.
 */
package app.data

import android.util.Base64
import androidx.datastore.preferences.core.MutablePreferences
import javax.crypto.Cipher

class EncryptAndStoreSettings(
    val first: String,
    val second: String,
    val third: String,
    val firstNumber: Int,
    val plainToken: String,
    val isLogin: Boolean,
    val fourth: String,
    val secondNumber: Int,
    val fifth: String,
    val thirdNumber: Int,
    val fourthNumber: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(receiver: MutablePreferences) {
        receiver[UserPrefsRepository.nameKey] = first
        receiver[UserPrefsRepository.usernameKey] = second
        receiver[UserPrefsRepository.emailKey] = third
        receiver[UserPrefsRepository.userIdKey] = firstNumber
        val tokenToSave = plainToken

        // A non-empty token is encrypted with AES in GCM mode, and the IV that init generates goes
        // in front of the ciphertext. The result is Base64 text with no line breaks and an enc:
        // prefix, so a reader can tell it from a plain value and split the IV off before
        // decrypting.
        val finalTokenToSave = if (tokenToSave.isNotEmpty()) {
            try {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(Cipher.ENCRYPT_MODE, getOrCreateTokenKey())
                val iv = cipher.iv
                val ciphertext = cipher.doFinal(tokenToSave.toByteArray())
                val combined = iv + ciphertext
                "enc:" + Base64.encodeToString(
                    combined,
                    Base64.NO_WRAP
                )
            } catch (e: Exception) {
                tokenToSave
            }
        } else {
            // An empty token is stored unchanged.
            tokenToSave
        }

        // The token is written after the name, username, email and user id, and before the
        // remaining flags and numbers.
        receiver[UserPrefsRepository.authTokenKey] = finalTokenToSave
        receiver[UserPrefsRepository.isLoginKey] = isLogin
        receiver[UserPrefsRepository.profilePicKey] = fourth
        receiver[UserPrefsRepository.isPremiumKey] = secondNumber
        receiver[UserPrefsRepository.dobKey] = fifth
        receiver[UserPrefsRepository.reportCountKey] = thirdNumber
        receiver[UserPrefsRepository.planTypeKey] = fourthNumber
    }
}
