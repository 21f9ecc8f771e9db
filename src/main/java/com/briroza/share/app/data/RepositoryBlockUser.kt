/*
 * Sends the BlockUserRequest to apiInterface.blockUser and returns its Response; nothing here
 * validates the request or maps errors.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.BlockUserRequest
import retrofit2.Response

suspend fun Repository.blockUser(blockRequest: BlockUserRequest): Response<CommonModel> {
    return apiInterface.blockUser(blockRequest)
}
