/*
 * Carries a single room id string, with no default value.
 */
package com.briroza.share.app.modelClass.requestModel

data class MarkReadRequest(
    val room_id: String
)
