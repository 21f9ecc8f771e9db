/*
 * Wraps a list of SubscriptionData records with a message and an integer status.
 */
package com.briroza.share.app.modelClass.responseModel

data class GetSubscriptionModel(
    var data: List<SubscriptionData>,
    var message: String,
    var status: Int
)
