/*
 * Submits the ContactUsRequest through apiInterface.contactUs and returns the Response, leaving
 * status and body checks to callers.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.ContactUsRequest
import retrofit2.Response

suspend fun Repository.contactUs(contactRequest: ContactUsRequest): Response<CommonModel> {
    return apiInterface.contactUs(contactRequest)
}
