/*
 * Holds one subscription's detail; the start and end dates are integers, while the created and
 * updated times are strings.
 */
package com.briroza.share.app.modelClass.responseModel

data class SubscriptionDetail(
    var created_at: String,
    var end_date: Int,
    var id: Int,
    var is_cancelled: Int,
    var is_pause: Int,
    var plan_id: Int,
    var plan_price: String? = null,
    var start_date: Int,
    var status: String,
    var stripe_subscription_id: String,
    var subscription_schedule_id: String,
    var updated_at: String,
    var user_id: Int
)
