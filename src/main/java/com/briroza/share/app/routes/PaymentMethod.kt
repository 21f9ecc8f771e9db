/*
 * A serializable route value holding one plan type string.
 */
package com.briroza.share.app.routes

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethod(val planType : String)
