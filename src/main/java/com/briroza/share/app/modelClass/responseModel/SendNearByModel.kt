/*
 * Holds a message and a status plus three integer counts: new_rooms_today, remaining and sent_to.
 */
package com.briroza.share.app.modelClass.responseModel

data class SendNearByModel(
    var message : String,
    var new_rooms_today : Int,
    var remaining : Int,
    var sent_to : Int,
    var status : Int
)
