/*
 * Hands the ForgotPasswordRequest to apiInterface.forgotPassword and returns its Response
 * directly, with no validation or error handling of its own.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.ForgotPasswordRequest
import retrofit2.Response

suspend fun Repository.forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Response<CommonModel> {
    return apiInterface.forgotPassword(forgotPasswordRequest)
}
