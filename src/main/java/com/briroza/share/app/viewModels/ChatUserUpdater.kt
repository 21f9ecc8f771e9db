/*
 * Collects the outcome of deleting one chat room and updates the chat view model's state. Success
 * stops loading and shows a confirmation. Failure reinserts the given user when its room is absent
 * from the list, then stops loading and shows the error. The constructor holds the user, its index
 * and its room id so the failure path can put it back.
 */
package com.briroza.share.app.viewModels

import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.responseModel.ChatUser
import kotlinx.coroutines.flow.FlowCollector

class ChatUserUpdater(
    private val viewModel: ChatViewModel,
    private val position: Int,
    private val chatUser: ChatUser,
    private val roomId: String
) : FlowCollector<UIState<CommonModel>> {
    override suspend fun emit(result: UIState<CommonModel>){
        val res = viewModel.resources
        val screenState = viewModel.mutableState
        when (result) {
            is UIState.Success -> {
                screenState.value = screenState.value.copy(
                    isLoading = false,
                    successMessage = res.getString(R.string.chat_deleted_successfully)
                )
            }

            is UIState.Failure -> {
                // The current list is copied so the state receives a new list instead of a mutated
                // one.
                val users = screenState.value.chatUsers.toMutableList()

                // The room-id check prevents a duplicate entry when the user is already in the
                // list; for example, position 5 with three users left inserts at index 3.
                if (users.none { it.room_id == roomId }) {
                    // position is kept within 0..size of the current list, which may have shrunk.
                    users.add(position.coerceIn(0, users.size), chatUser)
                }
                // A null throwable message falls back to the generic delete-failure string.
                screenState.value = screenState.value.copy(
                    chatUsers = users,
                    isLoading = false,
                    errorMessage = result.throwable?.message
                        ?: res.getString(R.string.failed_to_delete_chat)
                )
            }

            else -> {}
        }
    }
}
