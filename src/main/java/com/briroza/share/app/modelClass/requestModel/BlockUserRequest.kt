/*
 * Request payload naming the user id to block and a type string.
 */
package com.briroza.share.app.modelClass.requestModel

data class BlockUserRequest(
    val blocked_user_id: String,
    val type: String,
)
