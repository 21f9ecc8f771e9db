package com.briroza.share.app.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DataStoreHolder
import com.briroza.share.app.utils.UserDataStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SplashViewModel(userDataStore: UserDataStore) : ViewModel() {
    /**
     * Eagerly reads before any observer appears. The value is false until the store emits, and
     * whenever the key is absent.
     */
    val launchState: StateFlow<Boolean> = DataStoreHolder.getDatastore2(userDataStore.context).data
        .map { prefs -> prefs[PrefsKeys.IS_ONBOARDING_COMPLETE] ?: false }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
}
