package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.api.InstanceHolderOne
import app.api.ServiceCallWrapper
import app.auth.DecodeTask
import app.data.FcmTokenFetcher
import app.data.ModelException
import app.data.UserPrefsRepository
import app.dispatch.ProfileApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginViewModel(


    val dispatcherProvider: ProfileApi,
    val repository: ServiceCallWrapper,
    val networkHelper: DecodeTask,
    val resources: Resources,

    val userDataStore: UserPrefsRepository,
    val deviceTokenProvider: FcmTokenFetcher,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val mutableState: MutableStateFlow<Any> =
        MutableStateFlow(InstanceHolderOne)
    val state: StateFlow<Any?>? = mutableState.asStateFlow()


    /**
     * True only for a ModelException whose model code is 403. Any other throwable, a null model,
     * or a different code gives false.
     */
    fun isForbiddenError(throwable: Throwable): Boolean =
        throwable is ModelException && throwable.model?.code == 403
}
