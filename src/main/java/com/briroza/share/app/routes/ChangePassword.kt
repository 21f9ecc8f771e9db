package com.briroza.share.app.routes

import kotlinx.serialization.Serializable

/**
 * Stateless route with a single shared instance. The private constructor prevents others.
 */
@Serializable
object ChangePassword
