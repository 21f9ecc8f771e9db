/*
 * Pairs the available entries, held as strings, with a preferred value of the unrestricted type
 * Any.
 */
package com.briroza.share.app.modelClass.responseModel

data class Networks(
    var available: List<String>,
    var preferred: Any
)
