package com.briroza.share.app.routes

import kotlinx.serialization.Serializable

/**
 * Stateless route. The private constructor makes INSTANCE the only instance.
 */
@Serializable
object AddCard
