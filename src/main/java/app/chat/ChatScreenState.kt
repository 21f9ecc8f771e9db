/*
 * Immutable snapshot of the chat list screen, which handlers replace wholesale through copy. The
 * defaults describe a first load in progress on page 1, with no users, no dialog and location
 * permission not yet requested.
 */
package app.chat

import app.dialog.DialogState
import app.location.LocationPermissionState
import com.briroza.share.app.modelClass.requestModel.LocationState
import com.briroza.share.app.modelClass.responseModel.ChatUser

data class ChatScreenState(
    val chatUsers: List<ChatUser> = emptyList(),
    val locationState: LocationState = LocationState(),
    val sentCount: Int = 0,
    val totalCount: Int = 0,
    val earnedMessage: Int = 0,
    val adsUsedMessage: Int = 0,
    val isLoading: Boolean = true,
    val isPaginating: Boolean = false,
    val currentPage: Int = 1,
    val isLastPage: Boolean = false,
    val isUnlimited: Boolean = false,
    val dialogState: DialogState = DialogState.None,
    val locationPermissionState: LocationPermissionState = LocationPermissionState.NOT_REQUESTED,
    val errorMessage: String? = null,
    val isPassUsed: Boolean = false,
    val successMessage: String? = null,
)
