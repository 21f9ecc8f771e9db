package com.briroza.share.app.viewModels

import androidx.lifecycle.viewModelScope
import io.socket.emitter.Emitter
import kotlinx.coroutines.launch

/**
 * Socket listener of the chat detail screen: context 0 reads the socket id on connect,
 * any other context hands the event arguments to a coroutine in the view model scope.
 */
class ChatSocketListener(private val viewModel: ChatDetailViewModel, private val context: Int) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        when (context) {
            0 -> {
                "Socket  ✅ CONNECTED: ${viewModel.socket.id()}"
            }

            else -> {
                // The event arguments are passed on unchanged. The coroutine runs in
                // viewModelScope, so it is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.onNewMessage(args) }
            }
        }
    }
}
