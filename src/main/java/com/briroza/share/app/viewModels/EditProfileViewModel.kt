package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.utils.MultipartUtils
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow

class EditProfileViewModel(
    val dispatcherProvider: DefaultDispatcherProvider,
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val resources: Resources,
    val userDataStore: UserDataStore,
    val multipartUtils: MultipartUtils
) : ViewModel() {


    // State management
    val mutableState: MutableStateFlow<Any> =
        MutableStateFlow<Any>(UIState.Empty)
    /**
     * state is the same mutable object as mutableState, so anyone holding state can also write it.
     */
    val state = mutableState

}
