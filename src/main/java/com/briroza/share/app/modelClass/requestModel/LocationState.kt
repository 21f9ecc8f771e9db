/*
 * Location snapshot held as strings with placeholder defaults; only latitude is var, so it alone
 * can be reassigned.
 */
package com.briroza.share.app.modelClass.requestModel

data class LocationState(
    val city: String = "Locating...",
    val address: String = "Fetching address...",
    var latitude: String = "0.0",
    val longitude: String = "0.0"
)
