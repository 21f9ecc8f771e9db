/*
 * Sends a login request through the repository's API interface and returns the Retrofit response
 * unchanged.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.requestModel.LoginRequest
import com.briroza.share.app.modelClass.responseModel.LoginModel
import retrofit2.Response

suspend fun loginUserCall(repository: Repository,loginRequest: LoginRequest): Response<LoginModel> = repository.apiInterface.login(loginRequest)
