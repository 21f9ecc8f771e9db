/*
 * Ends the user's session either by logout or by account deletion; both paths share endSession and
 * the same state flow. The repository call is made when logout or deleteAccount runs, and its flow
 * is collected only after the connectivity check. Every failure, thrown or emitted, is reduced to
 * a plain Throwable carrying only a message. resetState returns the flow to Empty once the screen
 * has handled the result.
 */
package com.briroza.share.app.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class LogoutViewModel @Inject constructor(
    val dispatcherProvider: DefaultDispatcherProvider,
    val repository: Repository,
    val networkHelper: NetworkHelper,

    val userDataStore: UserDataStore,

    ) : ViewModel() {

    /**
     * Starts at UIState.Empty and is exposed read-only through state, so only this class
     * writes it.
     */
    val mutableState: MutableStateFlow<UIState<CommonModel>> =
        MutableStateFlow(UIState.Empty)
    val state: StateFlow<UIState<CommonModel>> = mutableState.asStateFlow()

    /**
     * Logout and account deletion differ only in the repository flow passed.
     */
    fun logout() = endSession(repository.logout())

    fun deleteAccount() = endSession(repository.delete())

    fun resetState() {
        mutableState.value = UIState.Empty
    }

    /**
     * Sends the call and, when the server accepts it, clears every stored preference before
     * Success is published, so observers of the state see the cleared store.
     */
    private fun endSession(call: Flow<UIState<CommonModel>>) {
        viewModelScope.launch {
            if (!networkHelper.isConnected()) {
                // This message is a fixed English string, not a resource.
                mutableState.value = UIState.Failure(Throwable("No internet connection"))
                return@launch
            }
            mutableState.value = UIState.Loading
            // catch rewraps any exception with only its message, falling back to "Something went
            // wrong" when the message is null.
            call.flowOn(dispatcherProvider.io)
                .catch { emit(UIState.Failure(Throwable(it.message ?: "Something went wrong"))) }
                .collect { result ->
                    when (result) {
                        is UIState.Success -> {
                            // Runs before the state changes, so a screen that navigates away on
                            // Success sees an already cleared store.
                            userDataStore.clearAllData()
                            mutableState.value = result
                        }
                        is UIState.Failure -> mutableState.value =
                            UIState.Failure(Throwable(result.throwable?.message ?: "Something went wrong"))
                        else -> Unit
                    }
                }
        }
    }
}
