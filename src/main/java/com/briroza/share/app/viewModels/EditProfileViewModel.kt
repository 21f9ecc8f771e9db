package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import app.api.InstanceHolderOne
import app.api.ServiceCallWrapper
import app.auth.DecodeTask
import app.data.ContextHolder
import app.data.UserPrefsRepository
import app.dispatch.ProfileApi
import kotlinx.coroutines.flow.MutableStateFlow

class EditProfileViewModel(
    val dispatcherProvider: ProfileApi,
    val repository: ServiceCallWrapper,
    val networkHelper: DecodeTask,
    val resources: Resources,
    val userDataStore: UserPrefsRepository,
    val multipartUtils: ContextHolder
) : ViewModel() {


    // State management
    val mutableState: MutableStateFlow<Any> =
        MutableStateFlow<Any>(InstanceHolderOne)
    /**
     * state is the same mutable object as mutableState, so anyone holding state can also write it.
     */
    val state = mutableState

}
