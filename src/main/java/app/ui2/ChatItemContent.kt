/*
 * Renders one lazy-list row in one of two modes, and the constructor used decides the mode. Mode 0
 * draws a chat message: a date header first when needed, then the message on one side or the
 * other, depending on whether the sender id equals the session user id. Mode 1 draws a
 * notification that can be swiped from end to start, and the swipe is passed to
 * `NotificationViewModel.markRead`. The untyped `state` field holds the session `State` in mode 0
 * and the view model in mode 1, and each branch casts it back. Because of this, `mode` and `state`
 * must always be set as a pair, as the two constructors do.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.data.formatTimeOnly
import app.data.parseIsoDate
import com.briroza.share.app.modelClass.responseModel.UserChatData
import com.briroza.share.app.modelClass.responseModel.UserNotificationData
import com.briroza.share.app.viewModels.NotificationViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// mode 0 renders a chat message, any other mode renders a notification row
class ChatItemContent private constructor(
    private val mode: Int,
    private val chatItems: SnapshotStateList<*>,
    private val items: List<*>,
    private val state: Any
) : ComposableItemFunction {

    /**
     * Chat constructor: sets mode 0 and stores the user session state so `invoke` can compare
     * sender ids.
     */
    constructor(
        chatItems: SnapshotStateList<UserChatData>,
        items: SnapshotStateList<UserChatData>,
        myUserIdState: State<UserSessionData>
    ) : this(0, chatItems, items, myUserIdState)

    /**
     * Notification constructor: sets mode 1. `items` supplies the row data, and `chatItems` is the
     * list handed to `markRead`.
     */
    constructor(
        items: List<UserNotificationData>,
        viewModel: NotificationViewModel,
        chatItems: SnapshotStateList<UserNotificationData>
    ) : this(1, chatItems, items, viewModel)

    @Composable
    override fun invoke(lazyScope: LazyItemScope, position: Int, composer: Composer, pushDownIndex: Int) {
        // Notification rows leave early, so none of the chat date logic below runs for them.
        if (mode != 0) {
            notificationItem(position)
            return
        }
        // `created_at` is asserted non-null, so a message without a timestamp throws here.
        val message = chatItems[position] as UserChatData
        val dateObj = message.created_at!!.parseIsoDate()
        // `getOrNull` returns null at position 0, where index -1 would otherwise throw, so the
        // first row has no previous date.
        val previousMessage = items.getOrNull(position - 1) as UserChatData?
        val previousDate = previousMessage?.created_at?.parseIsoDate()


        // A header is drawn for the first row, or whenever this message's parsed date is not equal
        // to the previous message's parsed date.
        if(position ==0|| dateObj != previousDate){
            val calendar = Calendar.getInstance().apply {
                time = dateObj!!
            }

            val today = Calendar.getInstance()
            // Subtracting one day lets `Calendar` roll across year boundaries. On the first day of
            // a year, "yesterday" becomes the last day of the previous year, so the YEAR check
            // below still matches.
            val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }

            // Both the year and the day-of-year must match. Anything that is neither today nor
            // yesterday is shown as a two-digit day, a short month name and a four-digit year, in
            // the device locale.
            val dateStr = when {
                calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) -> "Today"
                calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
                        calendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR) -> "Yesterday"
                else -> SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(dateObj)
            }
            DateHeader(dateStr)

        }
        val senderId = message.user_id

        @Suppress("UNCHECKED_CAST")
        val myAdminUserId = (state as State<UserSessionData>).value.userId
        // A null message body is shown as empty text rather than skipped.
        val text = message.message.orEmpty()
        // A message with no sender id is always drawn as `SectionHeader`. Only an exact match with
        // the session user id selects `ShareHeader`.
        if (senderId == null || senderId != myAdminUserId) {
            SectionHeader(text, message.created_at!!.formatTimeOnly())
        } else {
            ShareHeader(text, message.created_at!!.formatTimeOnly())
        }
    }

    @Composable
    private fun notificationItem(position: Int){
        val viewModel = state as NotificationViewModel
        val item = items[position] as UserNotificationData

        // Keying `remember` on the view model and the item keeps the same lambda across
        // recompositions. A new lambda is built only when the row shows a different notification.
        val stableOnMarkRead = remember(viewModel, item) {
            { value: SwipeToDismissBoxValue -> viewModel.markRead(item, value, chatItems) }
        }
        // `markRead`'s result is returned from `confirmValueChange`, so it decides whether the
        // swipe is accepted and the row settles as dismissed.
        val dismissState = rememberSwipeToDismissBoxState(
            confirmValueChange = stableOnMarkRead)

        // Only end-to-start swipes are enabled. `DismissBackground` reads the same state to draw
        // what appears behind the row.
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = {
                DismissBackground(dismissState)
            },
            modifier = Modifier.fillMaxWidth(),
            enableDismissFromStartToEnd = false,
            enableDismissFromEndToStart = true
        ) {
            NotificationItem(item)
        }
    }
}
