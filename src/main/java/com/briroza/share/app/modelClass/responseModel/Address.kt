/*
 * Holds a postal address whose six fields are all typed as Any.
 */
package com.briroza.share.app.modelClass.responseModel

data class Address(
    var city: Any,
    var country: Any,
    var line1: Any,
    var line2: Any,
    var postal_code: Any,
    var state: Any
)
