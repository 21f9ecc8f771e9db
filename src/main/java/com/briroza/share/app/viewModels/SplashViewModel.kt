/*
 * Reads the login flag straight from the preferences DataStore and exposes it as a Boolean
 * StateFlow.
 */
package com.briroza.share.app.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.utils.getDatastore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SplashViewModel @Inject constructor(userDataStore: UserDataStore) : ViewModel() {
    /**
     * Eagerly starts collecting at creation. The value is false both before the first read
     * completes and when ISLOGIN is absent.
     */
    val isLoggedIn: StateFlow<Boolean> = userDataStore.context.getDatastore().data
        .map { prefs -> prefs[UserDataStore.ISLOGIN] ?: false }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
}
