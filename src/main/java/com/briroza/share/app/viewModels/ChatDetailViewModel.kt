package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ChatTransformAction
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import app.callbacks.SuspendTask
import app.chat.ChatSocketListener
import app.chat.SocketLogCollector
import app.message.MessageList
import app.socket.SocketEventListener
import app.ui.RequestCoroutine
import com.briroza.share.app.modelClass.requestModel.MarkReadRequest
import com.briroza.share.app.modelClass.responseModel.UserChatData
import io.socket.client.Socket
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ChatDetailViewModel(
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val resources: Resources,
    savedStateHandle: SavedStateHandle,
    val socket: Socket
) : ViewModel() {

    /**
     * roomId must be present in the saved state. checkNotNull throws IllegalStateException during
     * construction if it is absent.
     */
    val roomId: String =
        checkNotNull(savedStateHandle["roomId"])

    val mutableState = MutableStateFlow(ChatUiState(null, false, false))

    val state: StateFlow<ChatUiState?>? = mutableState.asStateFlow()

    val chatList =
        MessageList<UserChatData?>()

    init {
        viewModelScope.launch(block = SuspendTask(this, null, 21))
        // Each event is switched off before a listener is registered. On a shared socket this
        // keeps a recreated view model from stacking duplicate handlers, but it also removes any
        // other listeners for that event.
        socket.off("connect")
        socket.on(
            "connect",
            ChatSocketListener(
                this,
                0
            )
        )
        socket.off("connect_error")
        socket.on("connect_error", SocketEventListener(2))
        socket.off("disconnect")
        socket.on("disconnect", SocketEventListener(0))
        socket.off("reconnect_attempt")
        socket.on("reconnect_attempt", SocketEventListener(3))
        socket.off("reconnect")
        socket.on("reconnect", SocketEventListener(0))
        socket.off("newMessage")
        socket.on(
            "newMessage",
            ChatSocketListener(
                this,
                1
            )
        )
        // Listeners are registered before connecting, so connect and newMessage events arriving
        // right after the connection reaches a handler.
        if (!socket.connected()) {
            socket.connect()
        }
        socket.emit("ConncetedChat", roomId)

    }

    fun addChatIfAbsent(data: UserChatData) {
        // Entries are deduplicated by chat_id. Data with a null chat_id is always added, and data
        // whose id matches an existing entry is dropped.
        if ((data.chat_id?.let { id -> chatList.any { it?.chat_id.equals(id) } } == true)) return
        chatList.add(data)
    }

    suspend fun markRead(request: MarkReadRequest) {
        repository.requestFlow(RequestCoroutine(repository, request, null, 15))
            .onCompletion(ChatTransformAction(3, null, 3)).collect(SocketLogCollector)
    }

    /**
     * Every listener for these events is removed, including ones registered elsewhere on the same
     * socket. The socket itself stays connected.
     */
    override fun onCleared() {
        socket.off("connect")
        socket.off("connect_error")
        socket.off("disconnect")
        socket.off("reconnect_attempt")
        socket.off("reconnect")
        socket.off("newMessage")
        super.onCleared()
    }
}
