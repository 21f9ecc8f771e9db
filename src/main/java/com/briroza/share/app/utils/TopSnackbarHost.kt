/*
 * Shows app-wide snackbar messages at the top of the screen. A launched effect collects visuals
 * from AppSnackBarController.messages and passes each to the shared SnackbarHostState. The
 * SnackbarHost then draws the current one through CustomSnackbar. Because showSnackbar suspends
 * until the snackbar is dismissed, messages appear one after another rather than overlapping.
 */
package com.briroza.share.app.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.successGreen

@Composable
fun TopSnackbarHost(
    snackbarHostState: SnackbarHostState
) {

    // Keyed on Unit, so collection starts once when this enters composition and is cancelled only
    // when it leaves.
    LaunchedEffect(Unit) {
        AppSnackBarController.messages.collect { visual ->
            snackbarHostState.showSnackbar(visuals = visual)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(), // keeps the snackbar below the status bar
        contentAlignment = Alignment.TopCenter
    ) {
        // The colour is derived from withDismissAction: visuals sent with withDismissAction =
        // false are drawn as errors, and those with true are drawn as success.
        SnackbarHost(
            hostState = snackbarHostState
        ) { data ->
            CustomSnackbar(
                message = data.visuals.message,
                isError = !data.visuals.withDismissAction
            )
        }
    }
}

@Composable
fun CustomSnackbar(message: String, isError: Boolean) {
    // The container is red for errors and successGreen otherwise, with white text in both cases.
    Snackbar(
        modifier = Modifier.padding(12.dp),
        containerColor = if (isError) Color(0xFFD32F2F) else successGreen,
        contentColor = Color.White
    ) {
        Text(text = message, fontFamily = appFontFamily)
    }
}
