/*
 * Request payload carrying the id of the chat room to delete.
 */
package com.briroza.share.app.modelClass.requestModel

data class DeleteChatForMe(
    val room_id: String
)
