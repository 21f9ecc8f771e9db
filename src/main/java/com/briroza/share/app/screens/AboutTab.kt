/*
 * Shows a static About screen: a fixed "About" heading above a scrolling list of titled text
 * sections. AboutTab holds the section texts as a list of heading/body pairs and lays out the
 * screen. It hands each pair to AboutItem, which draws a heading, a divider and the body text.
 * AboutPrev renders AboutTab inside the app theme for the IDE preview.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briroza.share.app.ui.theme.CouponShareTheme
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.darkBlue2

@Composable
fun AboutTab() {
    // Each pair is (heading, body), and list order is display order; the list is not remembered,
    // so it is rebuilt on every recomposition of AboutTab.
    val aboutTabItems = listOf(
        "MISSION STATEMENT" to "We're all stressed with high inflation. Unused coupons, paper and digital, are another problem.\n\nThe goal of this app is to address these two problems with one solution.\n\nLet's come together as a community and help each other save money!",
        "DISCLAIMER" to "Results are not guaranteed. But the more people you share the app with, the more likely you will be able to share coupons and save money.",
        "Future versions" to "When possible, the feature of generating a unique, single use and temporary (short time window) QR code for each digital coupon (associated with loyalty cards/accounts such as Kroger) will be added to the app, allowing users more ease of use and less time required in the process of sharing coupons."
    )
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 10.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(35.dp))
        Text(
            text = "About",
            modifier = Modifier.padding(start = 20.dp, top = 10.dp),
            color = Color.Black,
            fontSize = 21.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )
        // weight(1f) gives the list only the height left under the spacer and heading, so the
        // sections scroll inside that space. The bottom content padding is 20dp + 196dp = 216dp,
        // so the last section can scroll well above the list's bottom edge.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = PaddingValues(top = 20.dp, bottom = 20.dp + 196.dp)
        ) {
            itemsIndexed(aboutTabItems) { index: Int, item ->
                AboutItem(title = item.first, body = item.second)
                // Adds a gap only between sections: with three items, indices 0 and 1 get the 32dp
                // spacer and index 2 does not, so no extra gap stacks onto the bottom content
                // padding.
                if (index < aboutTabItems.size-1) Spacer(Modifier.height(32.dp))
            }
        }
    }
}

/**
 * Draws one section as a heading, a 1dp light-grey divider inset 10dp on each side, then the body
 * text, separated by 16dp and 19dp spacers.
 */
@Composable
fun AboutItem(title: String, body: String) {
    Text(
        text = title,
        color = darkBlue2,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = appFontFamily
    )
    Spacer(Modifier.height(16.dp))
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 10.dp),
        thickness = 1.dp,
        color = Color(0xFFE9E9E9)
    )
    Spacer(Modifier.height(19.dp))
    Text(
        text = body,
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily,
        textAlign = TextAlign.Start
    )
}

/**
 * Wrapping AboutTab in CouponShareTheme lets theme-provided values apply in the preview as they do
 * in the app.
 */
@Preview
@Composable
private fun AboutPrev() = CouponShareTheme { AboutTab() }
