/*
 * Suspends while apiInterface.activateReferralPlan runs, then returns its Retrofit Response as
 * received.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import retrofit2.Response

suspend fun Repository.activateReferralPlan(): Response<CommonModel> {
    return apiInterface.activateReferralPlan()
}
