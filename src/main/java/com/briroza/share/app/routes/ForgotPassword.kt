package com.briroza.share.app.routes

import kotlinx.serialization.Serializable

/**
 * Stateless route. INSTANCE stays unique because the constructor is private.
 */
@Serializable
object ForgotPassword
