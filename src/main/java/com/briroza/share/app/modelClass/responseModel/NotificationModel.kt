/*
 * Carries one page of UserNotificationData with page counters, a notification count, a message and
 * a status.
 */
package com.briroza.share.app.modelClass.responseModel

data class NotificationModel(
    var current_page: Int,
    var `data`: List<UserNotificationData>,
    var message: String,
    var notification_count: Int,
    var status: Int,
    var total:Int,
    var total_page:Int
)
