/*
 * Calls apiInterface.getNotification without arguments and passes its Response straight back.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.responseModel.NotificationModel
import retrofit2.Response

suspend fun Repository.getNotification(): Response<NotificationModel> {
    return apiInterface.getNotification()
}
