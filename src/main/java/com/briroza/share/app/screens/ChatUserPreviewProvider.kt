package com.briroza.share.app.screens

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.briroza.share.app.modelClass.responseModel.ChatUser

/**
 * Preview parameter provider for chat users
 */
class ChatUserPreviewProvider : PreviewParameterProvider<List<ChatUser>> {
    /**
     * Each list becomes one preview. The empty, single and multi-user lists cover unread counts of
     * 2 and 0, with a blank userImg and isOnline.
     */
    override val values: Sequence<List<ChatUser>> = sequenceOf(
            // Empty list
            emptyList(),
            
            // Single user
            listOf(
                ChatUser(
                    lastMessage = "Hey, how are you?",
                    date = "2026-01-27T12:16:57.000000Z",
                    unreadMsgCount = 2,
                    userName = "John Doe",
                    userId = 1,
                    userImg = "", 
                    isOnline = "",
                )
            ),
            
            // Multiple users with different states
            listOf(
                ChatUser(
                    lastMessage = "Hey, how are you doing today?",
                    date = "2026-01-27T12:16:57.000000Z",
                    unreadMsgCount = 2,
                    userName = "John Doe",
                    userId = 1,
                    userImg = "", 
                    isOnline = "",
                ),
                ChatUser(
                    lastMessage = "See you tomorrow!",
                    date = "2026-01-27T10:30:00.000000Z",
                    unreadMsgCount = 0,
                    userName = "Jane Smith",
                    userId = 2,
                    userImg = "", 
                    isOnline = "",
                )
            )
        )
}
