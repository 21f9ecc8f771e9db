/*
 * Wraps a single mutable supported flag as a data class.
 */
package com.briroza.share.app.modelClass.responseModel

data class ThreeDSecureUsage(
    var supported: Boolean
)
