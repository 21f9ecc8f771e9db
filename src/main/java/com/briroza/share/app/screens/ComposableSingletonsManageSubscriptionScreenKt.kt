/*
 * Holds the back-arrow icon as a single lambda value that is built once, so every composition of
 * the subscription screen reuses the same instance.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.briroza.share.app.R

// Stateless composable lambdas shared by ManageSubscriptionScreen.
internal object ComposableSingletonsManageSubscriptionScreenKt {
    /**
     * The description comes from a literal rather than string resources, and Icon tints the
     * painter with the local content color.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_back_arrow),
            "Back",
            Modifier.size(30.dp)
        )
    }
}
