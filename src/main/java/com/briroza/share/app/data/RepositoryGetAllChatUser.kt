/*
 * Forwards latitude, longitude and page, all as strings and in that order, to
 * apiInterface.getAllChatUser and returns its Response.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.responseModel.ChatUserModel
import retrofit2.Response

suspend fun Repository.getAllChatUser(
    latitude: String,
    longitude: String,
    page: String,
): Response<ChatUserModel> {
    return apiInterface.getAllChatUser(latitude, longitude, page)
}
