/*
 * Sends a user report through the repository's API interface; the caller must check the returned
 * response's status.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.ReportUserRequest
import retrofit2.Response

suspend fun reportUserCall(repository: Repository,reportUserRequest: ReportUserRequest):Response<CommonModel> = repository.apiInterface.reportUser(reportUserRequest)
