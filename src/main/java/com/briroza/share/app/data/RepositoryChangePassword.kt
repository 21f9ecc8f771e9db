/*
 * Passes the ChangePasswordRequest to apiInterface.changePassword; the caller reads success or
 * failure from the returned Response.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.ChangePasswordRequest
import retrofit2.Response

suspend fun Repository.changePassword(changePasswordRequest: ChangePasswordRequest): Response<CommonModel> {
    return apiInterface.changePassword(changePasswordRequest)
}
