/*
 * Holds one shared composable lambda that draws a Retry label inside a row-scoped slot.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsReportScreenKt {
    val `lambda-24296541`: @Composable RowScope.() -> Unit = { Text("Retry") }
}
