package app.chat

import com.briroza.share.app.R
import com.briroza.share.app.modelClass.responseModel.ChatUser
import com.briroza.share.app.modelClass.responseModel.ChatUserModel
import com.briroza.share.app.viewModels.ChatViewModel
import app.api.Failure
import app.api.Result
import app.api.Success
import app.data.ModelException
import app.data.SharePref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies one page of chat users to the UI state. A refresh replaces the list, and later pages are
 * merged with the users already shown.
 */
class ChatPageCollector(
    private val isRefresh: Boolean,
    private val viewModel: ChatViewModel,
    private val pageNumber: Int
) : FlowCollector<Result> {

    override suspend fun emit(value: Result) {
        val _uiState = viewModel.uiState // Shorter alias

        if (value is Success) {
            val newItems = (value.data as ChatUserModel).getData() ?: emptyList()

            val mappedList = if (isRefresh) {
                newItems
            } else {
                // New items come first, so for a repeated user id the fresh entry wins. For
                // example, new [A2] plus held [A1, B] gives [A2, B].
                val filteredList = newItems + _uiState.value.chatUsers
                val ids = HashSet<Int>()
                val cleanList = ArrayList<ChatUser>()

                // Keep only the first entry for each user id
                for (i in 0 until filteredList.size) {
                    val item = filteredList[i]
                    if (ids.add(item.getUser_id())) cleanList.add(item)
                }
                cleanList
            }

            val pref: SharePref = viewModel.userPrefs
            // isEnd turns true once a page comes back empty, which includes a null getData().
            _uiState.value = _uiState.value.copy(
                chatUsers = mappedList,
                isRefreshing = false,
                isLoadNextPage = false,
                totalSent = (value.data as ChatUserModel).getSent_to(),
                currentPage = pageNumber,
                isEnd = newItems.isEmpty(),
                isUnlimited = (value.data as ChatUserModel).isUnlimited(),
                total_message = (value.data as ChatUserModel).getTotal_message(),
                earnedMessage = (value.data as ChatUserModel).getEarnedMessage(),
                adsUsedMessage = (value.data as ChatUserModel).getAdsUsedMessage(),
                is_pass_use = (value.data as ChatUserModel).is_pass_use()
            )

            // Every successful page rewrites the report count: 1 when unlimited, otherwise 0.
            if ((value.data as ChatUserModel).isUnlimited()) pref.updateReportCount(1) else pref.updateReportCount(
                0
            )
        } else if (value is Failure) {
            // The message falls back from the ModelException message, to any throwable's message,
            // to unknown_error. Only the loading flags and the error change; the list stays as it
            // was.
            var errorMsg = (value.throwable as? ModelException)?.message

            if (errorMsg == null) {
                errorMsg = value.throwable?.message
                if (errorMsg == null) {
                    errorMsg = viewModel.resources.getString(R.string.unknown_error)
                }
            }

            _uiState.value = _uiState.value.copy(isRefreshing = false, isLoadNextPage = false, error = errorMsg)
        }
    }
}
