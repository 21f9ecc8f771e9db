/*
 * Writes a chat detail failure into the view model's UI state: context 0 clears loading with a
 * readable message, and any other context clears sending.
 */
package app.chat

import app.data.ResultException
import com.briroza.share.app.R
import com.briroza.share.app.viewModels.ChatDetailViewModel
import kotlinx.coroutines.flow.update

// ============================================================
// handleChatError
// ============================================================
internal fun handleChatError(context: Int, on: ChatDetailViewModel, error: Throwable) {
    when (context) {
        0 -> {
            // A ResultException always shows the no-connection text and ignores its own message.
            val message = if (error is ResultException)
                on.resources.getString(R.string.no_internet_connection)
            else
                error.message ?: on.resources.getString(R.string.something_went_wrong)

            on.uiState.update { it.copy(isLoading = false, error = message) }
        }
        else -> {
            // The raw message, possibly null, is stored unchanged.
            on.uiState.update { it.copy(isSending = false, error = error.message) }
        }
    }
}
