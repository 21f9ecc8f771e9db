/*
 * Hands the user id and file part unchanged to service.editProfile.
 */
package app.api

import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun ServiceCallWrapper.editProfile(
    user_id: RequestBody?, file: MultipartBody.Part?
) = service.editProfile(user_id, file)
