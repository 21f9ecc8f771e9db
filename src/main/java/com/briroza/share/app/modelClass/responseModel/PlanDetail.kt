/*
 * Holds one user's plan subscription record, including Stripe identifiers, in mutable fields with
 * data-class equality, copying and string output.
 */
package com.briroza.share.app.modelClass.responseModel

data class PlanDetail(
    var created_at: String,
    var end_date: String,
    var id: Int,
    var is_cancelled: Int,
    var is_pause: Int,
    var plan_id: Int,
    var plan_price: String,
    var start_date: Int,
    var status: String,
    var stripe_subscription_id: String,
    var subscription_schedule_id: String,
    var updated_at: String,
    var user_id: Int
)
