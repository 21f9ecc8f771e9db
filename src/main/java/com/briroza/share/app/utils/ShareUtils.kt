/*
 * Opens the system share sheet for plain text; shareUsername builds an invitation message and
 * passes it through shareText.
 */
package com.briroza.share.app.utils

import android.content.Context
import android.content.Intent

object ShareUtils {

    /**
     * Share any text using Android system share sheet
     */
    fun shareText(
        context: Context,
        text: String,
        chooserTitle: String = "Share via",
        subject: String? = null
    ) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            // The subject extra is added only when a subject is given, and shareUsername never
            // passes one.
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        }

        context.startActivity(Intent.createChooser(shareIntent, chooserTitle))
    }

    /**
     * Share username with app invitation message
     */
    fun shareUsername(
        context: Context,
        username: String,
        appName: String = "Coupon Share App",
        chooserTitle: String = "Share your username"
    ) {
        // trimIndent drops the shared leading indentation and the blank first and last lines,
        // leaving a two-line message with the username and app name filled in.
        val message = """
            Hey! I’m using this app to get great coupons and deals.
            Sign up using my code $username on $appName and get 1 Week of FREE Subscription.
        """.trimIndent()

        shareText(context, message, chooserTitle)
    }
}
