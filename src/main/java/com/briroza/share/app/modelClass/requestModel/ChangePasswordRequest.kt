/*
 * Request payload with the current password, the new one and its confirmation.
 */
package com.briroza.share.app.modelClass.requestModel

data class ChangePasswordRequest(
    val current_password: String,
    val new_password: String,
    val confirm_password: String,
)
