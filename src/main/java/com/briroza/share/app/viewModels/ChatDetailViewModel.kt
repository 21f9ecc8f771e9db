/*
 * Runs one chat room, named by the "roomId" navigation argument: loads its history, sends messages
 * and takes new ones from a shared Socket.IO socket. init starts the history load, replaces every
 * listener for the connection events and "newMessage" with this instance's, connects if needed and
 * emits "ConncetedChat" with the room id. Loaded history replaces the messages list; sent and
 * received messages are appended through addChatIfAbsent, which skips a chat_id already present.
 * Loading, sending and error flags live in ChatUiState behind uiState, apart from the messages
 * list. onCleared removes those listeners and disconnects.
 */
package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.R
import com.briroza.share.app.data.Repository
import com.briroza.share.app.data.UIState
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.modelClass.requestModel.MarkReadRequest
import com.briroza.share.app.modelClass.requestModel.SendMessageRequest
import com.briroza.share.app.modelClass.responseModel.UserChatData
import com.briroza.share.app.utils.Logger
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import io.socket.client.Socket
import io.socket.emitter.Emitter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

@HiltViewModel
class ChatDetailViewModel @Inject constructor(
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val resources: Resources,
    savedStateHandle: SavedStateHandle,
    val socket: Socket
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException at construction when the navigation arguments hold
     * no "roomId".
     */
    val roomId: String =
        checkNotNull(savedStateHandle["roomId"])

    val mutableState = MutableStateFlow(ChatUiState())

    val uiState: StateFlow<ChatUiState> = mutableState.asStateFlow()

    /**
     * A Compose snapshot list, so adding or clearing it recomposes the chat without going through
     * uiState.
     */
    val messages =
        mutableStateListOf<UserChatData>()

    init {
        // loadMessages suspends, so it runs in viewModelScope and is cancelled with the ViewModel.
        viewModelScope.launch { loadMessages() }
        // Each event is cleared with off before on, so a ViewModel created again for the same
        // socket does not stack a second listener.
        socket.off("connect")
        socket.on(
            "connect",
            ChatSocketListener(
                this,
                0
            )
        )
        socket.off("connect_error")
        socket.on("connect_error", socketLog("connect_error"))
        socket.off("disconnect")
        socket.on("disconnect", socketLog("disconnect"))
        socket.off("reconnect_attempt")
        socket.on("reconnect_attempt", socketLog("reconnect_attempt"))
        socket.off("reconnect")
        socket.on("reconnect", socketLog("reconnect"))
        socket.off("newMessage")
        socket.on(
            "newMessage",
            ChatSocketListener(
                this,
                1
            )
        )
        // connect is only called when the socket is not already connected.
        if (!socket.connected()) {
            socket.connect()
        }
        // The event name is used exactly as spelled here.
        socket.emit("ConncetedChat", roomId)

    }

    /**
     * Builds a listener that logs the event name and its first argument, or nothing when there are
     * no arguments.
     */
    private fun socketLog(event: String) = Emitter.Listener { args ->
        Logger.e("Socket $event ${args.firstOrNull() ?: ""}")
    }

    /**
     * The room's messages, oldest first; a successful load marks the room read.
     */
    private suspend fun loadMessages() {
        // Offline sets error and returns; isLoading is left as it was.
        if (!networkHelper.isConnected()) {
            mutableState.update { it.copy(error = resources.getString(R.string.no_internet_connection)) }
            return
        }
        mutableState.update { it.copy(isLoading = true) }
        repository.getAllMessages(roomId)
            .catch { e ->
                mutableState.update {
                    // An exception message wins; the localized generic text is used only when it
                    // is null.
                    it.copy(isLoading = false, error = e.message ?: resources.getString(R.string.something_went_wrong))
                }
            }
            .collect { result ->
                when (result) {
                    is UIState.Success -> {
                        // The list is replaced, not merged.
                        messages.clear()
                        messages.addAll(result.data.data.sortedBy { it.created_at })
                        mutableState.update { it.copy(isLoading = false) }
                        // markRead suspends inside collect, so this collector waits for its flow
                        // before taking the next result.
                        markRead(MarkReadRequest(roomId))
                    }
                    is UIState.Failure -> mutableState.update {
                        // error may be null here if the Failure carries no throwable.
                        it.copy(isLoading = false, error = result.throwable?.message)
                    }
                    else -> Unit
                }
            }
    }

    /**
     * A blank message is not sent. The sent message is added to the list and emitted on the
     * socket as "newMessage" (room id, message JSON).
     */
    fun sendMessage(text: String) {
        // A whitespace-only text is dropped, but a text with content is sent untrimmed.
        if (text.trim().isEmpty()) return
        viewModelScope.launch {
            mutableState.update { it.copy(isSending = true) }
            repository.sendMessage(SendMessageRequest(roomId, text, "text"))
                .catch { e -> mutableState.update { it.copy(isSending = false, error = e.message) } }
                .collect { result ->
                    mutableState.update { it.copy(isSending = false) }
                    when (result) {
                        is UIState.Success -> {
                            // The local list is updated before the socket emit, so this message is
                            // already in the list if the same chat_id comes back over the socket.
                            addChatIfAbsent(result.data.data)
                            // The message is serialized with Gson and wrapped in a JSONObject as
                            // the second argument.
                            socket.emit("newMessage", roomId, JSONObject(Gson().toJson(result.data.data)))
                        }
                        is UIState.Failure -> mutableState.update { it.copy(error = result.throwable?.message) }
                        else -> Unit
                    }
                }
        }
    }

    /**
     * A "newMessage" event: (room id, message JSON). A message of this room is added and the room
     * marked read.
     */
    suspend fun onNewMessage(args: Array<out Any?>) {
        // Argument 0 is not read; a missing second argument ends the handler.
        val json = args.getOrNull(1)?.toString() ?: return
        // JSON that Gson cannot parse is dropped without an error shown.
        val data = runCatching { Gson().fromJson(json, UserChatData::class.java) }.getOrNull() ?: return
        // The shared socket stays in the rooms of chats opened before.
        if (data.room_id != null && data.room_id != roomId) return
        addChatIfAbsent(data)
        // The room is marked read after every accepted incoming message.
        markRead(MarkReadRequest(roomId))
    }

    fun clearError() {
        mutableState.update { it.copy(error = null) }
    }

    fun addChatIfAbsent(data: UserChatData) {
        // Deduplication by chat_id: a message whose chat_id is null is always added. Example: the
        // list holds chat_id 42, an incoming 42 is skipped, an incoming 43 is appended.
        if ((data.chat_id?.let { id -> messages.any { it.chat_id == id } } == true)) return
        messages.add(data)
    }

    suspend fun markRead(request: MarkReadRequest) {
        // Only a Success is logged; other states from markRead are ignored.
        repository.markRead(request).collect {
            if (it is UIState.Success) Logger.d("Socket", "markRead ${it.data}")
        }
    }

    /**
     * Every listener for these events is removed, including ones registered elsewhere on the same
     * socket. The socket is disconnected too; the next chat opened connects it again.
     */
    override fun onCleared() {
        socket.off("connect")
        socket.off("connect_error")
        socket.off("disconnect")
        socket.off("reconnect_attempt")
        socket.off("reconnect")
        socket.off("newMessage")
        socket.disconnect()
        super.onCleared()
    }
}
