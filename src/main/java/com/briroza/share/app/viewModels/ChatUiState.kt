/*
 * Loading, sending and error status for a chat view, where a null error means none.
 */
package com.briroza.share.app.viewModels

data class ChatUiState(
    val isLoading: Boolean = false,
    val isSending: Boolean = false,
    val error: String? = null
)
