/*
 * Holds two composable lambdas as singleton vals, created once and reused. One is a row-scoped
 * Subscribe Now label in white semibold text. The other draws the ic_back_arrow drawable as a 30
 * dp icon described as Back.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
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

internal object ComposableSingletonsSubscriptionScreenKt {
    val `lambda-2093988267`: @Composable RowScope.() -> Unit = {
        Text(
            "Subscribe Now",
            color = Color.White,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )
    }

    /**
     * Unlike the label above, this lambda has no RowScope receiver, so any slot that takes a plain
     * composable can accept it.
     */
    val `lambda-1032481112`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "Back",
            modifier = Modifier.size(30.dp)
        )
    }
}
