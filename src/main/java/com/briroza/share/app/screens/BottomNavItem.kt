package com.briroza.share.app.screens

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * Bottom navigation item data class
 */
data class BottomNavItem(
    val route: Any,
    val title: String,
    @DrawableRes val iconResId: Int,
    val selectedIconColor: Color,
    val unselectedIconColor: Color,
    val selectedTextColor: Color,
    val unselectedTextColor: Color
)
