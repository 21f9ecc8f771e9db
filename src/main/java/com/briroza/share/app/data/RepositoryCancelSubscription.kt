/*
 * Calls apiInterface.cancelSubscription and returns the resulting Retrofit Response as received.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import retrofit2.Response

suspend fun Repository.cancelSubscription(): Response<CommonModel> {
    return apiInterface.cancelSubscription()
}
