package com.briroza.share.app.routes

import kotlinx.serialization.Serializable

/**
 * Stateless route. The private constructor keeps INSTANCE the only instance.
 */
@Serializable
object FreePlan
