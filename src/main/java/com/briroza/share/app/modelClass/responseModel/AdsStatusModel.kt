/*
 * Carries ad-watching counters, remaining free messages and premium or pass flags; show_ads_count
 * is the only field with a default, true, so callers may omit it.
 */
package com.briroza.share.app.modelClass.responseModel

data class AdsStatusModel(
    var ads_watched_today: Int,
    var free_messages: Int,
    var message: String,
    var premium_active: Boolean,
    var premium_until: String,
    var status: Int,
    var ads_remaining: Int,
    var limit_reached: Boolean,
    var can_watch_ads: Boolean,
    var is_pass_activated: Boolean,
    var is_pass_use: Boolean,
    var show_ads_count: Boolean = true
)
