/*
 * Holds one chat record's ids, sender names, image path, message text, message type and
 * timestamps, with no logic of its own.
 */
package com.briroza.share.app.modelClass.responseModel

data class UserChatData(
    var chat_id: Int? = null,
    var created_at: String? = null,
    var lastName: String? = null,
    var message: String? = null,
    var message_type: String? = null,
    var profile_img: String? = null,
    var room_id: String? = null,
    var updated_at: String? = null,
    var userName: String? = null,
    var user_id: Int? = null
)
