/*
 * Wraps one PlanDetail with a status code and a message.
 */
package com.briroza.share.app.modelClass.responseModel

data class CheckSubscriptionModel(
    var data: PlanDetail,
    var message: String,
    var status: Int,
)
