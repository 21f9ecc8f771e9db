/*
 * Submits a subscribe request through the repository's API interface; checking success and reading
 * the body are left to the caller.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.SubscribeRequest
import retrofit2.Response

suspend fun subscribeCall(repository: Repository,subscribeRequest: SubscribeRequest):Response<CommonModel> = repository.apiInterface.subscribe(subscribeRequest)
