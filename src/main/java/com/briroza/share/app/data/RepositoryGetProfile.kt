/*
 * Retrieves the profile through apiInterface.getProfile and returns the Response unchanged.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.responseModel.ProfileModel
import retrofit2.Response

suspend fun Repository.getProfile(): Response<ProfileModel> {
    return apiInterface.getProfile()
}
