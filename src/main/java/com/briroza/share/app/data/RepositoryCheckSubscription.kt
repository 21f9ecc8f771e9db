/*
 * Queries apiInterface.checkSubscription from a coroutine and returns the CheckSubscriptionModel
 * Response without unwrapping its body.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.responseModel.CheckSubscriptionModel
import retrofit2.Response

suspend fun Repository.checkSubscription(): Response<CheckSubscriptionModel> {
    return apiInterface.checkSubscription()
}
