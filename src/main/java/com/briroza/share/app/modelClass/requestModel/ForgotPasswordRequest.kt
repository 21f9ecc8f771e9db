/*
 * Request body carrying one email address for a forgotten-password request.
 */
package com.briroza.share.app.modelClass.requestModel

data class ForgotPasswordRequest(
    val email: String,
)
