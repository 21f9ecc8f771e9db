/*
 * Describes one chat entry: last message and time, message count, profile, room and user ids.
 */
package com.briroza.share.app.modelClass.responseModel

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization matches property names such as room_id and user_id to keys exactly.
 */
@Serializable
data class ChatUser(
    var lastMessage: String,
    var lastMessageTime: String,
    var messageCount: Int,
    var profile: String,
    var room_id: String,
    var userName: String,
    var user_id: Int
)
