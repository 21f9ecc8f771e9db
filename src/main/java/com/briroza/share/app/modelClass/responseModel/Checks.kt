/*
 * Holds three check results; the two address checks are typed Any, and cvc_check is a String.
 */
package com.briroza.share.app.modelClass.responseModel

data class Checks(
    var address_line1_check: Any,
    var address_postal_code_check: Any,
    var cvc_check: String
)
