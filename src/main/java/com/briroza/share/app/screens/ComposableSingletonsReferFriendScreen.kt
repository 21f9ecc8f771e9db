/*
 * Keeps the composable pieces of the refer-a-friend screen as properties of one object, so each
 * lambda is built once and shared. These pieces are a back-arrow image, a 20 dp copy icon, and a
 * row-scoped share label made of an icon, an 8 dp gap and white semibold "Share Code" text. The
 * last is a preview that renders ReferFriendScreen with no arguments.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.appFontFamily

/**
 * Unlike the profile share label, these strings are hard-coded English literals rather than
 * resources. The back and copy images carry content descriptions for accessibility services. The
 * share icon's null description marks it as decorative, so the text next to it describes the
 * action.
 */
object ComposableSingletonsReferFriendScreenKt {
    /** @suppress */
    internal val backIcon: @Composable () -> Unit =
        {
            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(com.briroza.share.app.R.drawable.ic_back_arrow),
                contentDescription = "Back"
            )
        }

    /** @suppress */
    internal val copyCodeIcon: @Composable () -> Unit =
        {
            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(com.briroza.share.app.R.drawable.ic_copy),
                contentDescription = "Copy Code",
                modifier = androidx.compose.ui.Modifier.size(20.dp)
            )
        }

    /** @suppress */
    internal val shareCodeLabel: @Composable RowScope.() -> Unit =
        {
            Icon(
                painter = painterResource(id = R.drawable.ic_share),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = "Share Code",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily
            )
        }

    /** @suppress */
    internal val referFriendScreenPreview: @Composable () -> Unit =
        {
            ReferFriendScreen()
        }
}
