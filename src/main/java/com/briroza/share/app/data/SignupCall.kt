/*
 * Submits a signup request through the repository's API interface and returns the Retrofit
 * response unchecked.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.SignupRequest
import retrofit2.Response

suspend fun signupCall(repository: Repository,signupRequest: SignupRequest):Response<CommonModel> = repository.apiInterface.signup(signupRequest)
