/*
 * Logs out through the repository's API interface, sending no request object.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import retrofit2.Response

suspend fun logoutCall(repository: Repository):Response<CommonModel> = repository.apiInterface.logout()
