/*
 * Holds one user's account record as a data class whose properties are all var, so any field can
 * be changed in place. Equality, hashCode, toString and copy all cover every property, including
 * password and verification_code.
 */
package com.briroza.share.app.modelClass.responseModel

/**
 * Only free_months, friends_referred, premium_until and subscription_detail are nullable and
 * default to null, so every other property must be passed to the constructor.
 */
data class ProfileData(
    var created_at: String,
    var dob: String,
    var email: String,
    var free_months: Int? = null,
    var friends_referred: Int? = null,
    var id: Int,
    var is_delete: Int,
    var is_disable: Int,
    var is_free_plan: Int,
    var is_notification: Int,
    var is_subscription: Int,
    var is_verify: String,
    var latitude: String,
    var longitude: String,
    var name: String,
    var password: String,
    var premium_until: Int? = null,
    var profile: String,
    var referral_code: String,
    var stripe_customer_id: String,
    var subscription_detail: SubscriptionDetail? = null,
    var subscription_expire: Int,
    var subscription_plan_id: Int,
    var subscription_status: String,
    var updated_at: String,
    var user_name: String,
    var verification_code: Any
)
