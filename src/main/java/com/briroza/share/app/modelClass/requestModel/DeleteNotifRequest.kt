/*
 * Request payload carrying the id of the notification to delete.
 */
package com.briroza.share.app.modelClass.requestModel

data class DeleteNotifRequest(
    val notification_id: String,
)
