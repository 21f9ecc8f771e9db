/*
 * Forwards the AddNewCardRequest to apiInterface.addCard and returns its Response, leaving status
 * and body checks to the caller.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.AddNewCardRequest
import retrofit2.Response

suspend fun Repository.addCard(addNewCardRequest: AddNewCardRequest): Response<CommonModel> {
    return apiInterface.addCard(addNewCardRequest)
}
