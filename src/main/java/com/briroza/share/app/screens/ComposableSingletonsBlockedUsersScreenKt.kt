/*
 * Keeps ready-made composable lambdas for the blocked-users screen: a black back arrow, an unblock
 * row, a white retry label and an empty-state render. Each lambda is a val on a singleton, so
 * every read returns the same instance instead of building a new one. The receiver types decide
 * where each lambda can be used: unblockLabel needs a column scope, retryLabel needs a row scope,
 * and the others need none.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.appFontFamily

/**
 * Compose Composables singleton
 */
public object ComposableSingletonsBlockedUsersScreenKt {
  internal val backIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_back),
      contentDescription = "Back",
      tint = Color.Black,
    )
  }

  /**
   * The ColumnScope receiver means this can only be invoked from column-scoped content. Its own 16
   * by 6 dp padding sets the spacing around the icon and text.
   */
  internal val unblockLabel: @Composable ColumnScope.() -> Unit = {
    Row(
      modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // contentDescription is null because the Unblock text beside the icon already carries the
      // meaning, so accessibility services treat the icon as decorative.
      Icon(
        painter = painterResource(R.drawable.ic_lock),
        contentDescription = null,
        modifier = Modifier.size(14.dp),
        tint = Color.Black,
      )

      Spacer(modifier = Modifier.width(6.dp))

      Text(
        text = "Unblock",
        color = Color.Black,
        fontSize = 10.sp,
        fontFamily = appFontFamily,
      )
    }
  }

  /**
   * The white text depends on the caller drawing a darker background behind it. It must be placed
   * in a row-scoped slot.
   */
  internal val retryLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = "Retry",
      color = Color.White,
      fontWeight = FontWeight.Medium,
      fontFamily = appFontFamily,
    )
  }

  internal val emptyBlockedUsersPreview: @Composable () -> Unit = {
    EmptyBlockedUsers()
  }
}
