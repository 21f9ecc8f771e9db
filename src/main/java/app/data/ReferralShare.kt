/*
 * Opens the system share sheet with a plain-text referral message that includes the given
 * username.
 */
package app.data

import android.content.Context
import android.content.Intent

object ReferralShare {

    fun shareReferralCode(context: Context, username: String) {
        val shareMessage = """
    Hey! I’m using this app to get great coupons and deals.
    Sign up using my code $username on DealNest and get 1 Week of FREE Subscription.
    """.trimIndent()

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareMessage)
        }

        // A chooser lets the user pick a target app each time instead of going straight to a
        // default.
        val shareIntent = Intent.createChooser(sendIntent, "Share your username")
        context.startActivity(shareIntent)
    }
}
