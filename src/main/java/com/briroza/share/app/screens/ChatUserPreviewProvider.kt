package com.briroza.share.app.screens

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.briroza.share.app.modelClass.responseModel.ChatUser

/**
 * Preview parameter provider for chat users
 */
class ChatUserPreviewProvider : PreviewParameterProvider<List<ChatUser>> {
    /**
     * Each list becomes one preview. The empty, single and multi-user lists cover unread counts of
     * 2 and 0, with a blank profile.
     */
    override val values: Sequence<List<ChatUser>> = sequenceOf(
            // Empty list
            emptyList(),
            
            // Single user
            listOf(
                ChatUser(
                    lastMessage = "Hey, how are you?",
                    lastMessageTime = "2026-01-27T12:16:57.000000Z",
                    messageCount = 2,
                    userName = "John Doe",
                    user_id = 1,
                    room_id = "1",
                    profile = "", 
                )
            ),
            
            // Multiple users with different states
            listOf(
                ChatUser(
                    lastMessage = "Hey, how are you doing today?",
                    lastMessageTime = "2026-01-27T12:16:57.000000Z",
                    messageCount = 2,
                    userName = "John Doe",
                    user_id = 1,
                    room_id = "1",
                    profile = "", 
                ),
                ChatUser(
                    lastMessage = "See you tomorrow!",
                    lastMessageTime = "2026-01-27T10:30:00.000000Z",
                    messageCount = 0,
                    userName = "Jane Smith",
                    user_id = 2,
                    room_id = "2",
                    profile = "", 
                )
            )
        )
}
