/*
 * Holds two composable lambdas as vals of a singleton object, so each is built once and then
 * reused. One renders SignUpScreen with both callbacks as no-ops, so sign-in and sign-up taps do
 * nothing. The other is a row-scoped label that pairs Create Account text with a forward arrow.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briroza.share.app.ui.theme.appFontFamily

internal object ComposableSingletonsSignUpScreenKt {
    val `lambda-1825105207`: @Composable () -> Unit = {
        SignUpScreen(
            onSignInClicked = {},
            onSignupClicked = {}
        )
    }

    /**
     * The 8 dp spacer sets the gap between the text and the arrow, and the icon repeats the label
     * as its content description.
     */
    val `lambda-1527600912`: @Composable RowScope.() -> Unit = {
        Text(
            "Create Account",
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )
        Spacer(Modifier.width(8.dp))
        Icon(Icons.Default.ArrowForward, "Create Account")
    }
}
