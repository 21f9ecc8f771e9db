/*
 * Bundles credentials with device token and device type as four required strings.
 */
package com.briroza.share.app.modelClass.requestModel

data class LoginRequest(
    val email: String,
    val password: String,
    val device_token: String,
    val device_type: String
)
