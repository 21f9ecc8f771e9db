package com.briroza.share.app.screens

import com.briroza.share.app.viewModels.BlockedUserUiModel

/**
 * Lazy list key generator for blocked users.
 */
class BlockedUsersItemKey(
    private val key: (BlockedUserUiModel) -> Any,
    private val items: List<BlockedUserUiModel>
) : (Int) -> Any {
    /**
     * Throws on an index outside items, and the caller's key must be unique per user.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
