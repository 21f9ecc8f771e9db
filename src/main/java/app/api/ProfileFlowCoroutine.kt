package app.api

import gd.g_2
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Emits EventOne first, then the result of the profile update.
suspend fun g_2<LoadResult>.profileFlow(
    service: ServiceCallWrapper, user_id: RequestBody?, file: MultipartBody.Part?
) {
    // Collectors see EventOne before the request starts.
    emit(EventOne)
    val result = service.executeSafely {
        service.editProfile(
            user_id, file
        )
    }
    emit(result)
}
