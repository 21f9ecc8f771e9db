/*
 * Serializable record holding a room id, name, profile string and the other user's numeric id.
 */
package com.briroza.share.app.routes

import kotlinx.serialization.Serializable

@Serializable
data class ChatDetail(
    val roomId: String,
    val name: String,
    val profile: String,
    val otherUserId: Int
)
