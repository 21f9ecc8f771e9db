/*
 * Bundles a user's profile and account fields into one immutable value.
 */
package com.briroza.share.app.viewModels

/**
 * Every field has a default, so UserSessionData() needs no arguments.
 */
data class UserSessionData(
    val name: String = "",
    val userName: String = "",
    val email: String = "",
    val profilePic: String = "",
    val isPremium: Int = 0,
    val userId: Int = 0,
    val reportCount: Int = 0,
    val planType: Int = 0
)
