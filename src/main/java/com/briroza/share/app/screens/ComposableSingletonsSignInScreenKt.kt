/*
 * Keeps three composable lambdas as vals of a singleton object, so each is created once and the
 * same instance is returned on every read. Two are row-scoped labels in white medium-weight
 * appFontFamily text, and the third renders LoginScreen with inert callbacks.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.briroza.share.app.ui.theme.appFontFamily

internal object ComposableSingletonsSignInScreenKt {
    val `lambda-88802207`: @Composable RowScope.() -> Unit = {
        Text("Register", color = Color.White, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium, fontFamily = appFontFamily)
    }

    /**
     * This label has the same styling as the Register label, and only the text differs, so a style
     * change must be made in both.
     */
    val `lambda-1618608202`: @Composable RowScope.() -> Unit = {
        Text("Sign In", color = Color.White, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium, fontFamily = appFontFamily)
    }

    /**
     * Renders LoginScreen with all three callbacks as no-ops, so forgot-password, sign-up and
     * success actions have no effect.
     */
    val `lambda-1726313451`: @Composable () -> Unit = {
        LoginScreen(
            onForgotPasswordClick = {},
            onSignupOnClick = {},
            onLoginClick = {}
        )
    }
}
