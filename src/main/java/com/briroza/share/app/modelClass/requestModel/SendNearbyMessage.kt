/*
 * Pairs message text with latitude and longitude, both kept as strings.
 */
package com.briroza.share.app.modelClass.requestModel

data class SendNearbyMessage(
    val message: String,
   val latitude: String,
   val longitude: String
)
