/*
 * Supplies the fixed icon, placeholder and button-label content for a contact form as lambdas
 * built once when the object initializes, so callers hand the same instances to every
 * recomposition instead of allocating new ones. Each lambda still resolves its strings and
 * drawables from resources when it composes, so the text follows the current locale.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.appFontFamily

// Stateless composable lambdas shared by HelpCenterScreen.
internal object ComposableSingletonsHelpCenterScreenKt {
    /**
     * Loads the email drawable and its localized description at composition, fixes it at 22 dp,
     * and applies a tint filter that replaces the drawable's own colors with the given one.
     */
    internal val emailIcon: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_email), stringResource(R.string.email),
            Modifier.size(22.dp),
            colorFilter = ColorFilter.tint(Color(0xFF002144)))
    }

    /**
     * Uses the same grey, 16 sp size and normal weight as the message placeholder, so the two
     * input hints look alike.
     */
    internal val emailPlaceholder: @Composable () -> Unit = {
        Text(
            stringResource(R.string.enter_your_email), color = Color(0xFF727377), fontSize = 16.sp, fontFamily = appFontFamily,
            fontWeight = FontWeight.Normal
        )
    }

    internal val messagePlaceholder: @Composable () -> Unit = {
        Text(
            stringResource(R.string.write_your_message), color = Color(0xFF727377), fontSize = 16.sp, fontFamily = appFontFamily,
            fontWeight = FontWeight.Normal
        )
    }

    /**
     * The RowScope receiver lets this lambda sit directly in a Button's content slot, which runs
     * inside a Row.
     */
    internal val submitLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.submit), color = Color.White, fontSize = 17.sp, fontFamily = appFontFamily, fontWeight = FontWeight.SemiBold)
    }
}
