/*
 * Multipart parts for an owner: a name body and an optional profile part, null when omitted.
 */
package com.briroza.share.app.modelClass.requestModel

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class AddOwnerRequest(
    val name: RequestBody,
    val profile: MultipartBody.Part? = null,
)
