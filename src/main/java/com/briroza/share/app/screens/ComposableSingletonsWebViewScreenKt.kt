/*
 * Holds composable lambdas as values built once when the object is first used: a black back-arrow
 * icon for an icon slot, and two previews that render WebViewScreen with a terms or privacy-policy
 * title.
 */
package com.briroza.share.app.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.briroza.share.app.R

internal object ComposableSingletonsWebViewScreenKt {
    // Back arrow icon
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_back),
            "Back",
            tint = Color.Black
        )
    }

    internal val termsPreview: @Composable () -> Unit = {
        WebViewScreen("Terms & Conditions")
    }

    internal val privacyPolicyPreview: @Composable () -> Unit = {
        WebViewScreen("Privacy Policy")
    }
}
