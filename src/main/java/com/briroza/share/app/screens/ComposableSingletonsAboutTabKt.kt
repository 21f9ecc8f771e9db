/*
 * Keeps one stored composable lambda that draws AboutTab with its default arguments.
 */
package com.briroza.share.app.screens

import androidx.compose.runtime.Composable

/**
 * Compose Composables singleton
 */
public object ComposableSingletonsAboutTabKt {
  internal val aboutTabPreview: @Composable () -> Unit = {
    AboutTab()
  }
}
