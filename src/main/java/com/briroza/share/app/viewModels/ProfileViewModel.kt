/*
 * Runs profile-screen actions through launchIfOnline, which checks connectivity and runs a
 * ProfileLoader in viewModelScope. Each public method builds ProfileLoader with a number, this
 * ViewModel and, for pause or resume, the action string; those values are passed on unchanged. All
 * results go into the single ProfileUiState in uiState.
 */
package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.briroza.share.app.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads user profile content for the profile screen.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    val dispatcherProvider: DefaultDispatcherProvider,
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val resources: Resources,
    val userDataStore: UserDataStore
) : ViewModel() {
    /**
     * Starts with both flags false and the three remaining fields null.
     */
    val mutableState = MutableStateFlow(ProfileUiState(false, null, false, null, null))

    val uiState: StateFlow<ProfileUiState> = mutableState.asStateFlow()

    fun getProfileDetails() = launchIfOnline(ProfileLoader(1, this))

    fun activateSubscription() = launchIfOnline(ProfileLoader(0, this))

    /**
     * action is "pause" or "resume".
     */
    fun pauseResumeSubscription(action: String) = launchIfOnline(ProfileLoader(2, this, action))

    /**
     * Offline sets only plansErrorMessage, keeps the other fields and never runs the loader.
     */
    private fun launchIfOnline(loader: ProfileLoader) {
        if (!networkHelper.isConnected()) {
            mutableState.update {
                it.copy(
                    plansErrorMessage = resources.getString(R.string.no_internet_connection)
                )
            }
            return
        }


        // The loader runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { loader() }

    }
}
