package com.briroza.share.app.viewModels

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.modelClass.responseModel.LoginModel
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.utils.MultipartUtils
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    val dispatcherProvider: DefaultDispatcherProvider,
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val resources: Resources,
    val userDataStore: UserDataStore,
    val multipartUtils: MultipartUtils
) : ViewModel() {


    // State management
    val mutableState: MutableStateFlow<UIState<LoginModel>> =
        MutableStateFlow<UIState<LoginModel>>(UIState.Empty)
    /**
     * uiState is the same mutable object as mutableState, so anyone holding uiState can also write it.
     */
    val uiState = mutableState

    /**
     * A blank name is refused before anything is sent. The picture is optional: without a Uri
     * only the name part goes out.
     */
    fun onSaveClick(name: String, imageUri: Uri?) {
        if (name.isBlank()) {
            mutableState.value = UIState.Failure(Throwable(resources.getString(R.string.enter_name)))
            return
        }
        viewModelScope.launch {
            // Offline fails at once: observers see Failure without a preceding Loading state.
            if (!networkHelper.isConnected()) {
                mutableState.value =
                    UIState.Failure(Throwable(resources.getString(R.string.no_internet_connection)))
                return@launch
            }
            val namePart = multipartUtils.createPartFromString(name)
            val imagePart = withContext(dispatcherProvider.io) {
                multipartUtils.createImagePart("profile", imageUri)
            }
            repository.updateProfile(namePart, imagePart)
                .flowOn(dispatcherProvider.io)
                .catch { emit(UIState.Failure(it)) }
                .collect { mutableState.value = it }
        }
    }

    /**
     * Suspends until the edited profile is stored, so the caller may leave the screen afterwards.
     */
    suspend fun saveUserSession(
        name: String,
        username: String,
        email: String,
        id: Int,
        isLogin: Boolean,
        profile_pic: String,
        is_subscription: Int,
        age: String
    ) {
        userDataStore.updateProfile(name, username, email, id, isLogin, profile_pic, is_subscription, age)
    }

    fun resetState() {
        mutableState.value = UIState.Empty
    }
}
