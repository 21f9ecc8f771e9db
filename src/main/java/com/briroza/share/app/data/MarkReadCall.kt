/*
 * Sends a mark-read request through the repository's API interface and hands back the response
 * unchecked.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.MarkReadRequest
import retrofit2.Response

suspend fun markReadCall(repository: Repository,markReadRequest: MarkReadRequest):Response<CommonModel> = repository.apiInterface.markRead(markReadRequest)
