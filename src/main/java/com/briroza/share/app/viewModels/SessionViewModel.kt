/*
 * Exposes the stored user session as a StateFlow.
 */
package com.briroza.share.app.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.utils.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SessionViewModel @Inject constructor(userDataStore: UserDataStore) : ViewModel() {

    /**
     * Starts from a default UserSessionData until the store emits. WhileSubscribed(5000) keeps the
     * store subscription alive for five seconds after the last collector leaves, so a quick
     * resubscribe, such as across a configuration change, does not restart it.
     */
    val userSessionData: StateFlow<UserSessionData> = userDataStore.userSessionFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = UserSessionData()
    )
}
