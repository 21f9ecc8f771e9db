/*
 * Relays a DeleteNotifRequest to apiInterface.deleteNotification; the Response, successful or not,
 * goes straight back to the caller.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.DeleteNotifRequest
import retrofit2.Response

suspend fun Repository.deleteNotification(deleteNotifRequest: DeleteNotifRequest): Response<CommonModel> {
    return apiInterface.deleteNotification(deleteNotifRequest)
}
