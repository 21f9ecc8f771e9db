package com.briroza.share.app.routes

import kotlinx.serialization.Serializable

/**
 * Stateless route with a single instance, kept so by the private constructor.
 */
@Serializable
object HelpCenter
