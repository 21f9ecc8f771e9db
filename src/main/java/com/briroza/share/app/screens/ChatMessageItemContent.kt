package com.briroza.share.app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.briroza.share.app.modelClass.responseModel.UserChatData
import com.briroza.share.app.utils.toChatHeader
import com.briroza.share.app.utils.toLocalDate
import com.briroza.share.app.utils.toShortTime
import com.briroza.share.app.viewModels.UserSessionData

/**
 * Lazy list item content for chat messages.
 * 
 * Shows a date header when the day changes, then the message bubble:
 * right for the current user's messages, left otherwise.
 */
@Composable
fun ChatMessageItem(
    index: Int,
    item: UserChatData,
    messages: List<UserChatData>,
    userData: State<UserSessionData>
) {
        // Throws if created_at is null.
        val currentMessageDateLabel = toLocalDate(item.created_at!!)
        val previousMessageDateLabel = if (index == 0) null else {
            // A missing or null previous entry gives null, which forces a header.
            messages.getOrNull(index - 1)?.created_at?.let { toLocalDate(it) }
        }

        // Shows a header on the first row and whenever the day differs from the previous message.
        if (index == 0 || currentMessageDateLabel != previousMessageDateLabel) {
            DateHeader(currentMessageDateLabel!!.toChatHeader())
        }

        // A message with no user_id is shown on the left, as from another user.
        if (item.user_id == null || item.user_id != userData.value.userId) {
            LeftChatBubble(
                message = item.message ?: "",
                time = item.created_at!!.toShortTime()
            )
        } else {
            RightChatBubble(
                message = item.message ?: "",
                time = item.created_at!!.toShortTime()
            )
        }
    }
