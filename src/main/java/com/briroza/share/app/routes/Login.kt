/*
 * Serializable record with one flag, fromSignOut, which falls back to false when absent.
 */
package com.briroza.share.app.routes

import kotlinx.serialization.Serializable

@Serializable
data class Login(
    val fromSignOut: Boolean = false
)
