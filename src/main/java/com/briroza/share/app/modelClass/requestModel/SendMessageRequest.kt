/*
 * Carries room id, message text and message type, all required strings.
 */
package com.briroza.share.app.modelClass.requestModel

data class SendMessageRequest(
    val room_id: String,
    val message: String,
    val message_type: String
)
