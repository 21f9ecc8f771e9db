// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service whose SDK is not served here.
// Written from the app's calls only. It answers UNPAID: every confirm and next action ends in PaymentResult.Failed,
// unless test code sets PaymentLauncher.result; no key is made and the publishable key stays the app's.
package com.stripe.android.model

class PaymentMethodCreateParams private constructor(val card: Card, val billingDetails: PaymentMethod.BillingDetails?) {
    class Card(val number: String?, val expiryMonth: Int?, val expiryYear: Int?, val cvc: String?) {
        class Builder {
            private var number: String? = null
            private var expiryMonth: Int? = null
            private var expiryYear: Int? = null
            private var cvc: String? = null
            fun setNumber(number: String?) = apply { this.number = number }
            fun setExpiryMonth(expiryMonth: Int?) = apply { this.expiryMonth = expiryMonth }
            fun setExpiryYear(expiryYear: Int?) = apply { this.expiryYear = expiryYear }
            fun setCvc(cvc: String?) = apply { this.cvc = cvc }
            fun build() = Card(number, expiryMonth, expiryYear, cvc)
        }
    }

    companion object {
        @JvmStatic
        fun create(card: Card, billingDetails: PaymentMethod.BillingDetails? = null) = PaymentMethodCreateParams(card, billingDetails)
    }
}
