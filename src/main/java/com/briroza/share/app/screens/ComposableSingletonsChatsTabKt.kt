/*
 * Holds ready-made composable lambdas that fill the slots of the chats tab's dialogs, buttons,
 * list and input field, along with two dialog previews. Each value is created once, when the
 * object is initialised, and stored in an `internal val`. The same instance is therefore handed
 * out on every recomposition instead of a new lambda being built each time. The receiver type of
 * each value (`RowScope`, `ColumnScope`, `LazyItemScope` or none) limits it to slots that expect
 * that receiver.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.darkBlue2

internal object ComposableSingletonsChatsTabKt {
    // LocationPermissionDialog content
    internal val openSettingsLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Open Settings",
            color = darkBlue2,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )
    }

    /**
     * Grey 0xFF737373 at normal weight sets this apart from the semi-bold `darkBlue2` confirm
     * label. `enableLocationCancelLabel` is an identical but separate value, so restyling one does
     * not change the other.
     */
    internal val permissionCancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel",
            color = Color(0xFF737373),
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }

    /**
     * No colour is given, so the title takes its colour from the surrounding text style rather
     * than a fixed value.
     */
    internal val permissionTitle: @Composable () -> Unit = {
        Text(
            text = "Location Permission Required",
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )
    }

    /**
     * It uses the same grey as the cancel labels at 14 sp, which sits visually below the 18 sp
     * semi-bold title.
     */
    internal val permissionText: @Composable () -> Unit = {
        Text(
            text = "This app needs location permission to find nearby users. Please enable location permission in settings.",
            color = Color(0xFF737373),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }

    // EnableLocationDialog content
    internal val enableLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Enable",
            color = darkBlue2,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )
    }

    /**
     * Kept separate from `permissionCancelLabel` even though the two have the same content.
     */
    internal val enableLocationCancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel",
            color = Color(0xFF737373),
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }

    internal val enableLocationTitle: @Composable () -> Unit = {
        Text(
            text = "Enable Location Services",
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )
    }

    internal val enableLocationText: @Composable () -> Unit = {
        Text(
            text = "Please enable location services (GPS) to find nearby users.",
            color = Color(0xFF737373),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }

    /**
     * `painterResource` loads the drawable during composition. `contentDescription` provides the
     * accessibility label, since the image has no visible text.
     */
    internal val notificationsIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_notification),
            contentDescription = "Notifications"
        )
    }

    /**
     * No `fontFamily` is set, so this label falls back to the default font, unlike the other
     * labels here. The `ColumnScope` receiver means it only fits column-scoped content slots.
     */
    internal val goAdFreeLabel: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Go Ad-Free",
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp),
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium
        )
    }

    // Loading indicator shown as a list item
    internal val loadingMoreItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 22.dp),
            contentAlignment = Alignment.Center
        ) {
            // The `Box` fills the width and centres the 36 dp spinner. With 16 dp top and 22 dp
            // bottom padding, the row is 16 + 36 + 22 = 74 dp tall.
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                color = darkBlue2,
                strokeWidth = 3.dp
            )
        }
    }

    /**
     * `stringResource` resolves the text at composition, so it follows the current locale. Its
     * grey, 0xFF727377, differs slightly from the 0xFF737373 used elsewhere.
     */
    internal val messagePlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.write_your_message),
            color = Color(0xFF727377),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }

    /**
     * The text is white, so it depends on the enclosing button's background for contrast.
     */
    internal val sendToNearbyLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.send_to_nearby),
            color = Color.White,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )
    }

    /**
     * Both arguments are empty lambdas, so neither dialog button does anything when the dialog is
     * rendered this way.
     */
    internal val locationPermissionDialogPreview: @Composable () -> Unit = {
        LocationPermissionDialog({}, {})
    }

    /**
     * As with the permission preview, both callbacks are empty lambdas.
     */
    internal val enableLocationDialogPreview: @Composable () -> Unit = {
        EnableLocationDialog({}, {})
    }
}
