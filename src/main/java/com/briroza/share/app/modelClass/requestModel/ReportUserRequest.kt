/*
 * Groups reported user id, reason and description as three required strings.
 */
package com.briroza.share.app.modelClass.requestModel

data class ReportUserRequest(
    val reported_user_id: String,
    val reason: String,
    val description: String
)
