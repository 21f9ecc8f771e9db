package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.briroza.share.app.data.UIState
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.briroza.share.app.data.Repository
import kotlinx.coroutines.flow.MutableStateFlow

class HelpViewModel(
    val dispatcherProvider: DefaultDispatcherProvider,
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val resources: Resources
) : ViewModel() {
    val mutableState: MutableStateFlow<Any> =
        MutableStateFlow<Any>(UIState.Empty)
    /**
     * state is the same object as mutableState, so callers can write to it too.
     */
    val state = mutableState

}
