/*
 * Describes one notification, including its user, room, title, message and sound, as a Parcelable
 * value.
 */
package com.briroza.share.app.modelClass.responseModel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable with a null default, so any subset can be supplied, and
 * NotificationData() with no arguments is valid.
 */
@Parcelize
data class NotificationData(
    val user_id: Int? = null,
    val room_id: String? = null,
    val detail_id: String? = null,
    val title: String? = null,
    val message: String? = null,
    val type: Int?= null,
    val disable: Int?= null,
    val username: String? = null,
    val profile: String? = null,
    val body: String? = null,
    val badge: String? = null,
    val sound: String? = null
) : Parcelable
