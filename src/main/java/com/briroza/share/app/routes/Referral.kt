package com.briroza.share.app.routes

import kotlinx.serialization.Serializable

/**
 * Stateless route with one instance, kept unique by the private constructor.
 */
@Serializable
object Referral
