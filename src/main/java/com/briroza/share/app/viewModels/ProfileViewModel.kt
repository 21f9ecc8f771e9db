package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import app.chat.ProfileLoader
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.briroza.share.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads user profile content for the profile screen.
 */
class ProfileViewModel(
    val resources: Resources,
    val repository: Repository,
    val dispatcherProvider: DefaultDispatcherProvider,
    val networkHelper: NetworkHelper,
    val userDataStore: UserDataStore
) : ViewModel() {
    val mutableState = MutableStateFlow(ProfileUiState(false, null, null, null, null))

    val state: StateFlow<ProfileUiState?>? = mutableState.asStateFlow()

    fun loadProfile() {
        // Connectivity is checked before launching. When offline, only plansErrorMessage is set,
        // nothing is loaded, and the other fields keep their previous values.
        if (!networkHelper.isNetworkAvailable()) {
            // update applies the copy atomically, so a concurrent write to the state is not lost.
            mutableState.update {
                it.copy(
                    plansErrorMessage = resources.getString(R.string.no_internet_connection)
                )
            }
            return
        }


        // The load runs in viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch(block = ProfileLoader(this, null, 1))

    }
}
