/*
 * Fetches the ads status through apiInterface.adsStatus and returns the Response wrapper, so
 * callers must check for success.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.responseModel.AdsStatusRequest
import retrofit2.Response

suspend fun Repository.adsStatus(): Response<AdsStatusRequest> {
    return apiInterface.adsStatus()
}
