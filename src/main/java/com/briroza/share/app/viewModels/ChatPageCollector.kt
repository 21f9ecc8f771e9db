package com.briroza.share.app.viewModels

import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.responseModel.ChatUser
import com.briroza.share.app.modelClass.responseModel.ChatUserModel
import com.briroza.share.app.utils.ApiException
import com.briroza.share.app.utils.UserDataStore
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies one page of chat users to the UI state. A refresh replaces the list, and later pages are
 * merged with the users already shown.
 */
class ChatPageCollector(
    private val isRefresh: Boolean,
    private val viewModel: ChatViewModel,
    private val pageNumber: Int
) : FlowCollector<UIState<ChatUserModel>> {

    override suspend fun emit(value: UIState<ChatUserModel>) {
        val _uiState = viewModel.mutableState // Shorter alias

        if (value is UIState.Success) {
            val newItems = value.data.data ?: emptyList()

            val mappedList = if (isRefresh) {
                newItems
            } else {
                // Held items come first and the new page is appended, so for a repeated user id
                // the held entry stays. For example, held [A1, B] plus new [A2, C] gives [A1, B, C].
                val filteredList = _uiState.value.chatUsers + newItems
                val ids = HashSet<Int>()
                val cleanList = ArrayList<ChatUser>()

                // Keep only the first entry for each user id
                for (i in 0 until filteredList.size) {
                    val item = filteredList[i]
                    if (ids.add(item.user_id)) cleanList.add(item)
                }
                cleanList
            }

            val pref: UserDataStore = viewModel.userDataStore
            // isLastPage turns true once a page comes back empty, which includes a null data.
            _uiState.value = _uiState.value.copy(
                chatUsers = mappedList,
                isLoading = false,
                isPaginating = false,
                sentCount = value.data.sent_to,
                currentPage = pageNumber,
                isLastPage = newItems.isEmpty(),
                isUnlimited = value.data.isUnlimited,
                totalCount = value.data.total_message,
                earnedMessage = value.data.earnedMessage,
                adsUsedMessage = value.data.adsUsedMessage,
                isPassUsed = value.data.is_pass_use
            )

            // Every successful page rewrites the report count: 1 when unlimited, otherwise 0.
            if (value.data.isUnlimited) pref.updateReportCount(1) else pref.updateReportCount(
                0
            )
        } else if (value is UIState.Failure) {
            // The message falls back from the ApiException message, to any throwable's message,
            // to unknown_error. Only the loading flags and the error change; the list stays as it
            // was.
            var errorMsg = (value.throwable as? ApiException)?.message

            if (errorMsg == null) {
                errorMsg = value.throwable?.message
                if (errorMsg == null) {
                    errorMsg = viewModel.resources.getString(R.string.unknown_error)
                }
            }

            _uiState.value = _uiState.value.copy(isLoading = false, isPaginating = false, errorMessage = errorMsg)
        }
    }
}
