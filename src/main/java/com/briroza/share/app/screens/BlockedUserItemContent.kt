/*
 * Renders one blocked-user list entry by index: the user's row, with an unblock callback bound to
 * that user's id, then a thin divider indented 75dp.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.briroza.share.app.viewModels.BlockedUserUiModel

/**
 * Lazy list item content for blocked users: the user row followed by an indented divider.
 */
class BlockedUserItemContent(
    private val items: List<BlockedUserUiModel>,
    private val onUnblockClick: (Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val user = items[index]
        
        // The remembered lambda stays the same across recompositions until the callback or the
        // user changes.
        BlockedUserItem(
            user = user,
            onUnblockClick = remember(onUnblockClick, user) { { onUnblockClick(user.userId) } }
        )
        
        HorizontalDivider(
            modifier = Modifier.padding(start = 75.dp),
            thickness = 0.5.dp,
            color = Color.LightGray
        )
    }
}
