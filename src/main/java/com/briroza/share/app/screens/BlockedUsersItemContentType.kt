package com.briroza.share.app.screens

import com.briroza.share.app.viewModels.BlockedUserUiModel

/**
 * Lazy list content type for blocked users.
 */
class BlockedUsersItemContentType(
    private val contentType: (BlockedUserUiModel) -> Any?,
    private val items: List<BlockedUserUiModel>
) : (Int) -> Any? {
    /**
     * Reads the item at the index, so an out-of-range index throws here.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
