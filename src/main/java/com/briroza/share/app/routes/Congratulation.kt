package com.briroza.share.app.routes

import kotlinx.serialization.Serializable

/**
 * Stateless route with one shared instance, kept unique by the private constructor.
 */
@Serializable
object Congratulation
