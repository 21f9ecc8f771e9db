/*
 * Passes a PauseResumeRequest to the API's pauseSubscription call; HTTP errors arrive in the
 * Response, not as exceptions.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.PauseResumeRequest
import retrofit2.Response

suspend fun pauseSubscriptionCall(repository: Repository,pauseResumeRequest: PauseResumeRequest):Response<CommonModel> = repository.apiInterface.pauseSubscription(pauseResumeRequest)
