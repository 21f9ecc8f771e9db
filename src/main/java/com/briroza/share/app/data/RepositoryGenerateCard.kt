/*
 * Calls apiInterface.generateCard with no arguments and returns its Response unchanged.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import retrofit2.Response

suspend fun Repository.generateCard(): Response<CommonModel> {
    return apiInterface.generateCard()
}
