package com.briroza.share.app.routes

import kotlinx.serialization.Serializable

/**
 * Stateless route. INSTANCE stays the only instance because the constructor is private.
 */
@Serializable
object Signup
