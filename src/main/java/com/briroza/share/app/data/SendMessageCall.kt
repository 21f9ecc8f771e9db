/*
 * Sends a message through the repository's API interface, suspending until the call completes,
 * then returns the response unchecked.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.requestModel.SendMessageRequest
import com.briroza.share.app.modelClass.responseModel.SendMessageModel
import retrofit2.Response

suspend fun sendMessageCall(repository: Repository,sendMessageRequest:SendMessageRequest):Response<SendMessageModel> = repository.apiInterface.sendMessage(sendMessageRequest)
