/*
 * Sends the DeleteCardRequest through apiInterface.deleteCard; nothing here inspects the returned
 * Response, so callers must check it.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.DeleteCardRequest
import retrofit2.Response

suspend fun Repository.deleteCard(deleteCardRequest: DeleteCardRequest): Response<CommonModel> {
    return apiInterface.deleteCard(deleteCardRequest)
}
