/*
 * Pairs a plan id with a payment method, both required strings.
 */
package com.briroza.share.app.modelClass.requestModel

data class SubscribeRequest(
    val plan_id: String,
    val payment_method: String
)
