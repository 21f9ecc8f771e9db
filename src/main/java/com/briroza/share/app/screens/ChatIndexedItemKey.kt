package com.briroza.share.app.screens

import com.briroza.share.app.modelClass.responseModel.UserChatData

/**
 * Lazy list key generator with index-based key.
 */
class ChatIndexedItemKey(
    private val key: (index: Int, item: UserChatData) -> Any,
    private val items: List<UserChatData>
) : (Int) -> Any {
    /**
     * Passes the position as well, so keys can depend on index.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
