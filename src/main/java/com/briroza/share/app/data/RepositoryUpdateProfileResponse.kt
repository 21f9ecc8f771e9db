/*
 * Wraps the profile edit call: it holds a request body and one multipart part, and invoking it
 * forwards both to the repository's API interface.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.responseModel.LoginModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

internal class RepositoryUpdateProfileResponse(private val repository: Repository, private val body: RequestBody, private val multipartBody: MultipartBody.Part) {
    suspend operator fun invoke(): Response<LoginModel> = repository.apiInterface.editProfile(body, multipartBody)
}
