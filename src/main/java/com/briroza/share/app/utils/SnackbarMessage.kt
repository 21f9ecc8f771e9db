package com.briroza.share.app.utils

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.graphics.Color

class SnackbarMessage(
    override val message: String,
    override val duration: SnackbarDuration,
    val contentColor: Color
) : SnackbarVisuals {

    /**
     * Always null for every message.
     */
    override val actionLabel: String? = null

    /**
     * TopSnackbarHost draws a message without a dismiss action as an error.
     */
    override val withDismissAction: Boolean = contentColor != Color(4292030255L)
}
