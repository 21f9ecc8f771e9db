/*
 * Describes a stored payment card: brand, funding, country, expiry month and year and last four
 * digits, plus nested checks, networks and secure-usage records.
 */
package com.briroza.share.app.modelClass.responseModel

data class Card(
    var brand: String,
    var checks: Checks,
    var country: String,
    var display_brand: String,
    var exp_month: Int,
    var exp_year: Int,
    var fingerprint: String,
    var funding: String,
    var generated_from: Any,
    var last4: String,
    var networks: Networks,
    var regulated_status: String,
    var three_d_secure_usage: ThreeDSecureUsage,
    var wallet: Any
)
