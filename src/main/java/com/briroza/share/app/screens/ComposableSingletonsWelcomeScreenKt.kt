/*
 * Holds the welcome screen's composable pieces as values built once: a location image, two button
 * labels with a RowScope receiver so they fit a button's content slot, a white adults-only
 * caption, and a WelcomeScreen preview. The labels share size, weight and font, so a style change
 * must be made in both to keep them matched.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.appFontFamily

internal object ComposableSingletonsWelcomeScreenKt {
    /**
     * The null content description gives the image no description for accessibility services, and
     * the 16 dp padding adds to its drawn size.
     */
    internal val locationIcon: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.ic_location),
            null,
            Modifier.padding(16.dp)
        )
    }

    // "Sign in" button label
    internal val signInLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.sign_in),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )
    }

    // "Create account" button label
    internal val createAccountLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.create_account),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )
    }

    /**
     * The text is white and draws no background of its own, so it stays readable only where the
     * caller places it over a contrasting surface.
     */
    internal val adultsOnlyText: @Composable () -> Unit = {
        Text(
            stringResource(R.string._18_only),
            Modifier.padding(horizontal = 15.dp, vertical = 4.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )
    }

    /**
     * Both arguments are empty lambdas, so the two WelcomeScreen callbacks do nothing in the
     * preview.
     */
    internal val welcomeScreenPreview: @Composable () -> Unit = {
        WelcomeScreen({}, {})
    }
}
