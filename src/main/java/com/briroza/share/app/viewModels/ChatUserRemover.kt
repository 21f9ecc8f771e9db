package com.briroza.share.app.viewModels

import androidx.lifecycle.viewModelScope
import com.briroza.share.app.R
import com.briroza.share.app.modelClass.responseModel.ChatUser
import kotlinx.coroutines.launch

// type 0 removes a chat user, any other type reports a location error
class ChatUserRemover(private val viewModel: ChatViewModel, private val type: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (type) {
            0 -> {
                val chatUser = response as ChatUser
                val roomId = chatUser.room_id
                val currentState = viewModel.mutableState.value

                // Create a mutable copy of the list and remove the item
                val updatedList = currentState.chatUsers.toMutableList()
                // Matches on room_id. Only the first match is removed, and nothing happens when
                // there is none.
                val index = updatedList.indexOfFirst { it.room_id == roomId }

                if (index != -1) {
                    val removedItem = updatedList.removeAt(index)

                    // Update the list before the deletion runs in the background
                    viewModel.mutableState.value = currentState.copy(
                        chatUsers = updatedList,
                        isLoading = true
                    )

                    // The removed index and item go to deleteChatRoom along with roomId, after the
                    // list has already shrunk.
                    viewModel.viewModelScope.launch {
                        viewModel.deleteChatRoom(index, removedItem, roomId)
                    }
                }
            }

            else -> {
                // Any other type expects a Throwable. A null localizedMessage is formatted as
                // empty text.
                val error = response as Throwable
                viewModel.mutableState.value = viewModel.mutableState.value.copy(errorMessage = viewModel.resources.getString(
                    R.string.failed_to_get_location, error.localizedMessage ?: ""))
            }
        }
    }
    }
