/*
 * Provides a drag handle and a more-options icon as reusable composable lambdas for the chat
 * detail screen.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Compose Composables singleton
 */
internal object ComposableSingletonsChatDetailScreenKt {
  /**
   * Padding comes before width and height, so the 60 by 4 dp grey pill has 20 dp of space above it
   * and 15 dp below. RoundedCornerShape(50) means 50 percent, which fully rounds both short ends.
   */
  val sheetDragHandle: @Composable () -> Unit = {
    Box(
      Modifier.padding(top = 20.dp, bottom = 15.dp).width(60.dp).height(4.dp).background(Color(0xFF6D6D6D),
        RoundedCornerShape(50))
    )
  }

  /**
   * Icons.Default is the filled icon set, so this draws the vertical three-dot icon with the label
   * "More Options".
   */
  val moreOptionsIcon: @Composable () -> Unit = {
    Icon(Icons.Default.MoreVert, "More Options")
  }
}
