/*
 * Contact form payload made of the sender's email and the message text.
 */
package com.briroza.share.app.modelClass.requestModel

data class ContactUsRequest(
    val email: String,
    val message: String,
)
