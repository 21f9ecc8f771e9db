package com.briroza.share.app.screens

import com.briroza.share.app.modelClass.responseModel.UserChatData

/**
 * Lazy list content type for indexed chat messages: always null.
 */
class ChatIndexedItemContentType(
    private val items: List<UserChatData>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still throws on a bad index, even though the result is unused.
        items[index]
        return null
    }
}
