/*
 * Supplies reusable composable lambdas for the forgot-password screen: a back-arrow icon fixed at
 * 35 by 35 dp, and a Submit label meant for a button's row content.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.appFontFamily

internal object ComposableSingletonsForgetPasswordScreenKt {
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "Back",
            modifier = Modifier.size(35.dp, 35.dp)
        )
    }

    /**
     * No color is passed, so the text takes the content color provided by the enclosing scope,
     * such as the surrounding button.
     */
    val submitButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Submit",
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )
    }
}
