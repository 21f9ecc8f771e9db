/*
 * Suspends until the Material 3 bottom sheet finishes animating to hidden.
 */
package com.briroza.share.app.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
