/*
 * Holds one subscription record in mutable properties; the cancelled and pause flags are integers,
 * but the active flag is a string.
 */
package com.briroza.share.app.modelClass.responseModel

data class SubscriptionData(
    var amount: String,
    var created_at: String,
    var currency: String,
    var description: String,
    var id: Int,
    var is_cancelled: Int,
    var plan_name: String,
    var price_id: String,
var is_active:String,
    var status: String,
    var is_pause: Int
)
