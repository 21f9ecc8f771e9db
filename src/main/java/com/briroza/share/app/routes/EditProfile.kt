package com.briroza.share.app.routes

import kotlinx.serialization.Serializable

/**
 * Stateless route. The private constructor keeps INSTANCE as its only instance.
 */
@Serializable
object EditProfile
