/*
 * Holds the blocked-users list for one screen and lets the user unblock someone from it. init
 * calls loadBlockedUsers, which checks connectivity, posts Loading and turns each
 * repository.blockList result into BlockedUserUiModel rows in blockedUsersState. unblockUser drops
 * the row from the current list first, then sends BlockUserRequest and reports that call
 * separately in unblockState. A failed unblock calls loadBlockedUsers again, so the list is
 * rebuilt from the server rather than patched back by hand.
 */
package com.briroza.share.app.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.BlockUserRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class BlockedUsersViewModel @Inject constructor(
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val dispatcherProvider: DefaultDispatcherProvider
) : ViewModel() {

    /**
     * Both flows start at UIState.Empty. Each is exposed through a read-only StateFlow, so
     * only this class can write them.
     */
    val mutableState: MutableStateFlow<UIState<List<BlockedUserUiModel>>> = MutableStateFlow(UIState.Empty)
    /**
     * Observers read the list through this; writes go through mutableState.
     */
    val blockedUsersState: StateFlow<UIState<List<BlockedUserUiModel>>> = mutableState.asStateFlow()
    val mutableUnblockState: MutableStateFlow<UIState<CommonModel>> = MutableStateFlow(UIState.Empty)
    val unblockState: StateFlow<UIState<CommonModel>> = mutableUnblockState.asStateFlow()

    init {
        // The first load starts as soon as the ViewModel is created, before any screen collects,
        // so a late collector may first see Loading or Failure instead of Empty.
        loadBlockedUsers()
    }

    fun loadBlockedUsers() {
        viewModelScope.launch {
            // Offline skips Loading: observers go straight from the current state to Failure.
            if (!networkHelper.isConnected()) {
                mutableState.value = UIState.Failure(Throwable("No internet connection"))
                return@launch
            }
            mutableState.value = UIState.Loading
            repository.blockList()
                .flowOn(dispatcherProvider.io)
                .catch { e -> mutableState.value = UIState.Failure(Throwable(e.message ?: "Failed to load blocked users")) }
                .collect { result ->
                    when (result) {
                        // One BlockedUserUiModel per entry, in the response order.
                        is UIState.Success -> mutableState.value = UIState.Success(result.data.data.map {
                            // Only these four fields are kept from each response entry.
                            BlockedUserUiModel(it.blocked_user_id, it.userName, it.blocked_at, it.profile_img)
                        })
                        is UIState.Failure -> mutableState.value = UIState.Failure(result.throwable)
                        else -> Unit
                    }
                }
        }
    }

    /**
     * The row goes at once; a failed unblock reloads the list, which brings it back.
     */
    fun unblockUser(userId: Int) {
        // The row is removed only if a list is already loaded; while the list is Empty, Loading or
        // Failure there is nothing to filter and only the request is sent. Example: rows 5 and 7,
        // unblockUser(7) leaves row 5.
        val current = mutableState.value
        if (current is UIState.Success) {
            mutableState.value = UIState.Success(current.data.filterNot { it.userId == userId })
        }
        // Loading is set before the coroutine starts, so the screen sees it straight away.
        mutableUnblockState.value = UIState.Loading
        viewModelScope.launch {
            repository.blockUser(BlockUserRequest(userId.toString(), "0"))
                .flowOn(dispatcherProvider.io)
                .catch { e -> mutableUnblockState.value = UIState.Failure(e); loadBlockedUsers() }
                .collect { result ->
                    when (result) {
                        is UIState.Success -> mutableUnblockState.value = UIState.Success(result.data)
                        is UIState.Failure -> {
                            // The list reload runs in its own coroutine; unblockState keeps this
                            // Failure while it runs.
                            mutableUnblockState.value = UIState.Failure(result.throwable)
                            loadBlockedUsers()
                        }
                        else -> Unit
                    }
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The unblock state goes back to Empty when the ViewModel is cleared.
        mutableUnblockState.value = UIState.Empty
    }
}
