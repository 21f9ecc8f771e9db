package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.briroza.share.app.utils.UserDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class WatchAdsViewModel(
    private val resources: Resources,
    private val appConfig: Repository,
    private val dispatcherProvider: DefaultDispatcherProvider,
    private val networkHelper: NetworkHelper,
    userDataStore: UserDataStore
) : ViewModel() {

    /**
     * Arguments are positional, so their order must match WatchAdsUiState's constructor. A reorder
     * there would silently shift values of the same type.
     */
    private val mutableState = MutableStateFlow(
        WatchAdsUiState(0, 0, false, null, false, false, false, null, false, false, false, 0, false, true)
    )
    val state = mutableState.asStateFlow()

    fun setLoading(v: Boolean) {
        // update applies the copy atomically, so concurrent changes to other fields are kept.
        mutableState.update { it.copy(isLoadingAd = v) }
    }
}
