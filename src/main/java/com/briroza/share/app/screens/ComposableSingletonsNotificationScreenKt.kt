/*
 * Provides the notification screen's back icon and a preview as reusable lambda values.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.briroza.share.app.R

// Stateless composable lambdas shared by NotificationScreen.
internal object ComposableSingletonsNotificationScreenKt {

    /**
     * Image draws the painter in its own colors, with no tint and no size modifier.
     */
    internal val backIcon: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_back), "Back")
    }

    /**
     * The empty lambda makes the screen's callback do nothing in the preview.
     */
    internal val notificationScreenPreview: @Composable () -> Unit = {
        NotificationScreen({})
    }
}
