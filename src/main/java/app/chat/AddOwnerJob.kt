/*
 * Adds an owner through the repository and reports progress in addOwnerState: Failure when there
 * is no network, otherwise Loading, then each response the upload flow emits, or Failure if the
 * flow ends with an error.
 */
package app.chat

import app.api.Failure
import app.api.Loading
import app.data.NoInternetException
import com.briroza.share.app.modelClass.requestModel.AddOwnerRequest
import com.briroza.share.app.viewModels.EditProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

suspend fun EditProfileViewModel.addOwner(request: AddOwnerRequest) {
    if (!networkHelper.isNetworkAvailable()) {
        addOwnerState.emit(Failure(NoInternetException()))
        // Returning early here means no request is made and Loading is never emitted.
        return
    }

    addOwnerState.emit(Loading)

    repository.addOwner(
        fullNamePart = request.name,
        profile = request.profile
    )
        .flowOn(Dispatchers.IO)
        // Reports a failed upload; the error still propagates to the collector
        .onCompletion { cause ->
            if (cause != null) {
                addOwnerState.emit(Failure(cause))
            }
        }
        .collect { ownerResponse ->
            addOwnerState.value = ownerResponse
        }
}
