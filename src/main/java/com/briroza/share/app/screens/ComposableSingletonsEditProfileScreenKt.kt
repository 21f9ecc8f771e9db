/*
 * Keeps two stateless composable lambdas as object properties so the same instances can be passed
 * as slot content: a back image and a save button label.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.appFontFamily

internal object ComposableSingletonsEditProfileScreenKt {
    val backImage: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "Back"
        )
    }

    /**
     * The RowScope receiver lets this lambda fill a button's row content slot directly; the label
     * is white, 16sp, medium weight, in the app font.
     */
    val saveButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            "Save", color = Color.White, fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )
    }
}
