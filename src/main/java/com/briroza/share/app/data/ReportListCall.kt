/*
 * Fetches the report list through the repository's API interface with no parameters.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.responseModel.ReportListModel
import retrofit2.Response

suspend fun reportListCall(repository: Repository):Response<ReportListModel> = repository.apiInterface.reportList()
