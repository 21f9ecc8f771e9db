/*
 * Groups a billing name with an Address, while email, phone and tax_id stay typed as Any.
 */
package com.briroza.share.app.modelClass.responseModel

data class BillingDetails(
    var address: Address,
    var email: Any,
    var name: String,
    var phone: Any,
    var tax_id: Any
)
