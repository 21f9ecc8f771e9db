/*
 * Loads the user's notifications once, when the ViewModel is created, and deletes one by id on
 * request. The list state holds only the data array of the response, while delete results are
 * published as raw CommonModel states in a separate flow. deleteNotification leaves
 * notificationState unchanged, so the deleted row stays in that list unless the screen removes it.
 * Offline loads fail at once with a fixed message and no Loading.
 */
package com.briroza.share.app.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.DeleteNotifRequest
import com.briroza.share.app.modelClass.responseModel.UserNotificationData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationViewModel @Inject constructor(
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val dispatcherProvider: DefaultDispatcherProvider
) : ViewModel() {


    /**
     * Notifications and delete results are separate flows. Both start at UIState.Empty and are
     * exposed read-only.
     */
    val mutableNotifications: MutableStateFlow<UIState<List<UserNotificationData>>> =
        MutableStateFlow(UIState.Empty)
    /**
     * Read-only list state for the screen.
     */
    val notificationState: StateFlow<UIState<List<UserNotificationData>>> =
        mutableNotifications.asStateFlow()

    val mutableDeleteState: MutableStateFlow<UIState<CommonModel>> =
        MutableStateFlow(UIState.Empty)
    /**
     * Read-only result of the most recent delete call.
     */
    val deleteState: StateFlow<UIState<CommonModel>> = mutableDeleteState.asStateFlow()

    /**
     * The list is loaded only here, once per ViewModel instance; no method in this class loads it
     * again.
     */
    init {
        viewModelScope.launch {
            if (!networkHelper.isConnected()) {
                mutableNotifications.value = UIState.Failure(Throwable("No internet connection"))
                return@launch
            }
            mutableNotifications.value = UIState.Loading
            // An exception becomes a Failure whose message falls back to "Failed to load
            // notifications"; an emitted Failure keeps its original throwable.
            repository.getNotification()
                .flowOn(dispatcherProvider.io)
                .catch { e -> mutableNotifications.value = UIState.Failure(Throwable(e.message ?: "Failed to load notifications")) }
                .collect { result ->
                    when (result) {
                        is UIState.Success -> mutableNotifications.value = UIState.Success(result.data.data)
                        is UIState.Failure -> mutableNotifications.value = UIState.Failure(result.throwable)
                        else -> Unit
                    }
                }
        }
    }

    /**
     * No connectivity check here; an offline delete reports whatever the repository emits or
     * throws.
     */
    fun deleteNotification(id: String) {
        // Loading is set before launching, so a second delete overwrites the first's state in the
        // same flow.
        mutableDeleteState.value = UIState.Loading
        viewModelScope.launch {
            repository.deleteNotification(DeleteNotifRequest(id))
                .flowOn(dispatcherProvider.io)
                .catch { e -> mutableDeleteState.value = UIState.Failure(Throwable(e.message ?: "Something went wrong")) }
                .collect { mutableDeleteState.value = it }
        }
    }
}
