package com.briroza.share.app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Light only: the screens pick fixed colours (white backgrounds, black and grey texts), so a dark
 * scheme would leave their texts unreadable.
 */
private val LightColorScheme = lightColorScheme(
    primary = brandBlue,
    onPrimary = Color.White,
    secondary = LightOrange,
    onSecondary = Color.White,
    tertiary = darkBlue2,
    onTertiary = Color.White,
    background = Color.White,
    onBackground = textDark,
    surface = Color.White,
    onSurface = textDark,
    onSurfaceVariant = textGray
)

@Composable
fun CouponShareTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = LightColorScheme,
        typography = Typography,
        content = content
    )
}
