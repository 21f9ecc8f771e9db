/*
 * Holds two row-scoped labels as singleton lambdas: Save Card in white appFontFamily text and
 * Confirm in a fixed blue.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.briroza.share.app.ui.theme.appFontFamily

internal object ComposableSingletonsTestCardKt {
    val `lambda-1752949283`: @Composable RowScope.() -> Unit = {
        Text("Save Card", color = Color.White, fontFamily = appFontFamily)
    }

    /**
     * Sets no font family, so Confirm uses the font from the surrounding text style.
     */
    val `lambda-712209771`: @Composable RowScope.() -> Unit = {
        Text("Confirm", color = Color(0xFF0073CF))
    }
}
