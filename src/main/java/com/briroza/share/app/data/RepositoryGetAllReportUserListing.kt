/*
 * Fetches the report user listing from apiInterface without parameters, leaving the caller to
 * check the Response.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.responseModel.ReportingListModel
import retrofit2.Response

suspend fun Repository.getAllReportUserListing(): Response<ReportingListModel> {
    return apiInterface.getAllReportUserListing()
}
