/*
 * Draws a fixed, full-width badge that tells the user the connection is secure, with a shield icon
 * followed by a label in the same green tint. It takes no parameters and holds no state, so every
 * call renders the same row. The preview wraps it in the app theme.
 */
package com.briroza.share.app.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.CouponShareTheme
import com.briroza.share.app.ui.theme.appFontFamily

@Composable
fun SecureConnectionView() {
    // Modifier order matters here: the border and background share one 10dp rounded shape so their
    // corners match, and padding comes last so the 12dp and 8dp insets sit inside the tinted area
    // rather than outside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = Color(0xFFD5DCD5),
                shape = RoundedCornerShape(10.dp)
            )
            .background(
                color = Color(0xFFEFF8F3),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically


    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_shield),
            contentDescription = "Secure connection",
            tint = Color(0xFF88C790)
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The font family is set directly, so the label keeps appFontFamily whatever typography
        // the surrounding theme supplies.
        Text(
            text = "Secure connection",
            color = Color(0xFF88C790),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}


@Preview
@Composable
private fun SecurePreview() {
    CouponShareTheme {

        SecureConnectionView()

    }
}
