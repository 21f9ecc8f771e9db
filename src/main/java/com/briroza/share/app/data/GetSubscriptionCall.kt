/*
 * Fetches subscription data through the repository's API interface and returns the Retrofit
 * response unchecked.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.responseModel.GetSubscriptionModel
import retrofit2.Response

suspend fun getSubscriptionCall(repository: Repository):Response<GetSubscriptionModel> = repository.apiInterface.getSubscription()
