package com.briroza.share.app.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.utils.UserDataStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SessionViewModel(userDataStore: UserDataStore) : ViewModel() {

    /**
     * Upstream is collected only while observed, and kept for 5 seconds after the last observer
     * leaves so a brief UI restart does not re-read storage. Blank fields and zeros are exposed
     * until the first stored value arrives.
     */
    val session: StateFlow<UserSessionData> = userDataStore.userFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = UserSessionData(
            authToken = "",
            userName = "",
            multiFactorStatus = "",
            userId = "",
            usedTrialIds = 0,
            freeTrialEnrolledAt = 0,
            isOnBreak = 0,
            currentWeekNumber = 0
        )
    )
}
