/*
 * Holds one blocked-user entry: block id, blocked user's id, timestamp, name and image.
 */
package com.briroza.share.app.modelClass.responseModel

data class BlockedUsers(
    var block_id: Int,
    var blocked_at: String,
    var blocked_user_id: Int,
    var profile_img: String,
    var userName: String
)
