package com.briroza.share.app.routes

import kotlinx.serialization.Serializable

/**
 * Stateless route with one shared instance. The private constructor blocks any other.
 */
@Serializable
object ManageSubscription
