/*
 * Supplies pieces of the change-password screen: an untinted back image, the Update Password label
 * for a row-scoped slot, and a render of ChangePasswordScreen.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.appFontFamily

/**
 * Compose Composables singleton
 */
internal object ComposableSingletonsChangePasswordScreenKt {
  /**
   * Image applies no tint, unlike the Icon used in the blocked-users lambdas, so the drawable
   * shows its own colors.
   */
  val backIcon: @Composable () -> Unit = {
    Image(
      painter = painterResource(id = R.drawable.ic_back),
      contentDescription = "Back"
    )
  }

  val updatePasswordLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Update Password", fontSize = 16.sp, fontWeight = FontWeight.Medium,
        fontFamily = appFontFamily)
  }

  /**
   * This NavController is not wrapped in remember, so a new one is built from the current context
   * on every recomposition, and no navigation graph is set on it.
   */
  val changePasswordScreenPreview: @Composable () -> Unit = {
    val navController = NavController(LocalContext.current)
    ChangePasswordScreen(navController)
  }
}
