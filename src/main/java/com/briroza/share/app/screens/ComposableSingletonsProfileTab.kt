/*
 * Keeps four composable lambdas as properties of one object, so each is created once and the same
 * instance is reused wherever it is referenced. Three of them draw fixed pieces of the profile UI:
 * a small "ACTIVATED" badge, a centered full-width view-plans label, and a white share icon
 * followed by the share-your-code text. Their receivers (none, ColumnScope, RowScope) decide which
 * content slots each one can be passed to. The fourth renders ProfileTab with no-op callbacks so
 * it can be previewed.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.appFontFamily

/**
 * The view-plans and share labels take their text from string resources, so they follow the device
 * locale, while the badge text is a fixed English literal. Each time the preview composes, it
 * passes five empty lambdas and builds a fresh NavController and NavHostController from
 * LocalContext.current rather than remembering them. That means it can only run inside a
 * composition that supplies a Context.
 */
object ComposableSingletonsProfileTabKt {
    /** @suppress */
    internal val activatedBadge: @Composable () -> Unit =
        {
            Text(
                text = "ACTIVATED",
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 4.dp),
                color = Color(0xFF2B3343),
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
            )
        }

    /** @suppress */
    internal val viewPlansLabel: @Composable ColumnScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.view_plans),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
            )
        }

    /** @suppress */
    internal val shareYourCodeLabel: @Composable RowScope.() -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_share_white),
                contentDescription = stringResource(R.string.share),
                modifier = Modifier.size(20.dp),
                tint = Color.White,
            )
            Spacer(Modifier.width(10.dp))
            Text(
                stringResource(R.string.share_your_code),
                color = Color.White,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                fontSize = 16.sp,
            )
        }

    /** @suppress */
    internal val profileTabPreview: @Composable () -> Unit =
        {
            ProfileTab(
                { },
                { },
                { },
                { },
                { },
                NavController(LocalContext.current),
                NavHostController(LocalContext.current),
            )
        }
}
