/*
 * Request body carrying the payment method id of a card to add.
 */
package com.briroza.share.app.modelClass.requestModel

data class AddNewCardRequest(
    val payment_method_id: String,
)
