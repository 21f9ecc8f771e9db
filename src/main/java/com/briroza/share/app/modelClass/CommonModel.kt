/*
 * Generic server reply: status code and message, with optional client secret and report count
 * defaulting to empty and zero.
 */
package com.briroza.share.app.modelClass

data class CommonModel(
    var code: Int,
    var message: String,
    var client_secret: String? = "",
    var reportCount: Int? = 0,
)
