/*
 * Depending on kind, either registers user rows on a lazy list scope or supplies a per-index key.
 * Kind 0 registers rows built by ListItemContent, and any kind other than 0 or 1 registers rows
 * built by SecondaryListItemContent. Both pass the list size as the count to r. Kind 1 maps an
 * index to that user's user_id.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope

import com.briroza.share.app.modelClass.responseModel.ChatUser

import kotlin.jvm.functions.Function1

class ChatUserListBuilder(
    val users: List<*>,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                val list = users
                val size = list.size
                val contentType = ListContentType(list, 0)
                val itemContent = ListItemContent(list, list, 0)
                val content = q1.d_2(2039820996, itemContent, true)
                (scope as i0.i_2).r(size, null, contentType, content)
                return Unit
            }
            1 -> {
                // Item key: the user id at the given index
                val index = p1 as Int
                // An index past the end of the list throws, and the cast throws if the element is
                // not a ChatUser.
                return (users[index] as ChatUser).user_id
            }
            else -> {
                val scope = p1 as LazyListScope
                val list = users
                val size = list.size
                val contentType = ListContentType(list, 3)
                val itemContent = SecondaryListItemContent(list)
                val content = q1.d_2(802480018, itemContent, true)
                (scope as i0.i_2).r(size, null, contentType, content)
                return Unit
            }
        }
    }
}
