/*
 * Carries one UserChatData alongside a message string and a status integer.
 */
package com.briroza.share.app.modelClass.responseModel

data class SendMessageModel(
    var data: UserChatData,
    var message: String,
    var status: Int
)
