/*
 * Sends a nearby message through the repository's API interface and returns the Retrofit response
 * untouched, so errors stay in it.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.requestModel.SendNearbyMessage
import com.briroza.share.app.modelClass.responseModel.SendNearByModel
import retrofit2.Response

suspend fun sendNearbyMessageCall(repository: Repository,sendNearbyMessage:SendNearbyMessage):Response<SendNearByModel> = repository.apiInterface.sendNearbyMessage(sendNearbyMessage)
