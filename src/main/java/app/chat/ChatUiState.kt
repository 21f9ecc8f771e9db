/*
 * Loading, sending and error flags for a chat view, idle by default.
 */
package app.chat

data class ChatUiState(
    val isLoading: Boolean = false,
    val isSending: Boolean = false,
    val error: String? = null
)
