/*
 * Holds seven required strings, including both password fields and date of birth, with no defaults
 * or checks.
 */
package com.briroza.share.app.modelClass.requestModel

data class SignupRequest(
    val name: String,
    val user_name: String,
    val email: String,
    val password: String,
    val confirm_password: String,
    val dob: String,
    val referral_code: String
)
