package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import app.data.FcmTokenFetcher
import com.briroza.share.app.utils.ApiException
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginViewModel(


    val dispatcherProvider: DefaultDispatcherProvider,
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val resources: Resources,

    val userDataStore: UserDataStore,
    val deviceTokenProvider: FcmTokenFetcher,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val mutableState: MutableStateFlow<Any> =
        MutableStateFlow(UIState.Empty)
    val state: StateFlow<Any?>? = mutableState.asStateFlow()


    /**
     * True only for a ApiException whose model code is 403. Any other throwable, a null model,
     * or a different code gives false.
     */
    fun isForbiddenError(throwable: Throwable): Boolean =
        throwable is ApiException && throwable.model?.code == 403
}
