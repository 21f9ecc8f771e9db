/*
 * Wraps one saved payment method with its id, customer, creation value, live-mode flag and billing
 * details around the nested Card.
 */
package com.briroza.share.app.modelClass.responseModel

data class CardData(
    var allow_redisplay: String,
    var billing_details: BillingDetails,
    var card: Card,
    var created: Int,
    var customer: String,
    var customer_account: Any,
    var id: String,
    var image: String,
    var livemode: Boolean,
    var `object`: String,
    var type: String
)
