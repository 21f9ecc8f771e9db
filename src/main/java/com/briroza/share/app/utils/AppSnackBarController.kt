package com.briroza.share.app.utils

import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

object AppSnackBarController {
    /**
     * Each message reaches only one collector of messages, and pending messages wait in the
     * buffer until collected.
     */
    val messageChannel = Channel<SnackbarMessage>(Channel.BUFFERED)
    val messages = messageChannel.receiveAsFlow()

    /**
     * The default background is the error red; any other background marks a success message.
     */
    fun show(
        message: String,

        background: Color = Color(4292030255L)
    ) {
        val duration = SnackbarDuration.Short
        val snackbarMessage = SnackbarMessage(
            message = message,
            duration = duration,
            contentColor = background
        )
        // trySend never suspends; once the buffer is full, the message is dropped without error.
        messageChannel.trySend(snackbarMessage)
    }
}
