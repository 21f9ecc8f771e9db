/*
 * Passes a parameterless delete call to apiInterface and returns its Response unchanged.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import retrofit2.Response

suspend fun Repository.delete(): Response<CommonModel> {
    return apiInterface.delete()
}
