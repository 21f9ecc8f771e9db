package app.data

import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

object SnackbarController {
    /**
     * Each message reaches only one collector of messageFlow, and pending messages wait in the
     * buffer until collected.
     */
    val messageChannel = Channel<SnackbarMessage>(Channel.BUFFERED)
    val messageFlow = messageChannel.receiveAsFlow()


    fun emitMessage(
        message: String,

        contentColor: Color = Color(4292030255L)
    ) {
        val duration = SnackbarDuration.Short
        val snackbarMessage = SnackbarMessage(
            message = message,
            duration = duration,
            contentColor = contentColor
        )
        // trySend never suspends; once the buffer is full, the message is dropped without error.
        messageChannel.trySend(snackbarMessage)
    }
}
