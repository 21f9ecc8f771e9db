/*
 * Holds one reusable composable lambda that draws a bold white "Pay Now" label. Its RowScope
 * receiver lets it be passed only to row-scoped content slots.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

object ComposableSingletonsPaymentMethodScreenKt {
    /** @suppress */
    internal val payNowLabel: @Composable RowScope.() -> Unit =
        { Text("Pay Now", color = Color.White, fontWeight = FontWeight.Bold) }
}
