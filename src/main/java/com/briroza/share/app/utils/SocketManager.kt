/*
 * Wraps an injected Socket.IO socket for one chat room: connect registers the message listener,
 * announces the room and opens the connection, and disconnect undoes both.
 */
package com.briroza.share.app.utils

import com.briroza.share.app.modelClass.responseModel.UserChatData
import com.google.gson.Gson
import io.socket.client.Socket
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SocketManager @Inject constructor(private val socket: Socket) {

    fun connect(roomId: String, onMessage: (UserChatData) -> Unit) {
        // Each connect call adds another listener, and off in disconnect removes all of them.
        // Events with fewer than two arguments are ignored.
        socket.on("newMessage") { args ->
            // The message payload is the second event argument
            args.getOrNull(1)?.toString()?.let { json ->
                val data = Gson().fromJson(json, UserChatData::class.java)
                onMessage(data!!)
            }
        }
        socket.emit("ConncetedChat", roomId)
        socket.connect()
    }

    fun disconnect() {
        socket.off("newMessage")
        socket.disconnect()
    }
}
