/*
 * Delegates to apiInterface.activePass and returns the raw Retrofit Response for the caller to
 * inspect.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import retrofit2.Response

suspend fun Repository.activePass(): Response<CommonModel> {
    return apiInterface.activePass()
}
