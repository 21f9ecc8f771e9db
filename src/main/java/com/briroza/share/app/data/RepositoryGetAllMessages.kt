/*
 * Requests one room's messages by passing roomId to apiInterface.getAllMessages and returns its
 * Response unchanged.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.responseModel.ChatListModel
import retrofit2.Response

suspend fun Repository.getAllMessages(roomId: String): Response<ChatListModel> {
    return apiInterface.getAllMessages(roomId)
}
