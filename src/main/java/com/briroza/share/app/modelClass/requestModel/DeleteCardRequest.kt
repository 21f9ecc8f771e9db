/*
 * Request payload naming the payment method to delete.
 */
package com.briroza.share.app.modelClass.requestModel

data class DeleteCardRequest(
    val payment_method: String,
)
