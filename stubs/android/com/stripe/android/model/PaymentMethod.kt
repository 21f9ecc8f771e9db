// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service whose SDK is not served here.
// Written from the app's calls only. It answers UNPAID: every confirm and next action ends in PaymentResult.Failed,
// unless test code sets PaymentLauncher.result; no key is made and the publishable key stays the app's.
package com.stripe.android.model

class PaymentMethod private constructor() {
    class BillingDetails(val name: String?) {
        class Builder {
            private var name: String? = null
            fun setName(name: String?) = apply { this.name = name }
            fun build() = BillingDetails(name)
        }
    }
}
