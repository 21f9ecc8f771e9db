package com.briroza.share.app.modelClass.responseModel

/**
 * Every property is nullable and defaults to null, so a no-argument instance is valid; data-class
 * equality compares all eleven fields.
 */
data class UserNotificationData(
    var created_at: String? = null,
    var message: String? = null,
    var detail_id: Int? = null,
    var id: Int? = null,
    var notification_type: Int? = null,
    var other_detail_id: Int? = null,
    var other_user_id: Int? = null,
    var read_status: Int? = null,
    var title: String? = null,
    var updated_at: String? = null,
    var user_id: Int? = null
)
