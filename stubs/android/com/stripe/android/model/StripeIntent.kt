// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service whose SDK is not served here.
// Written from the app's calls only. It answers UNPAID: every confirm and next action ends in PaymentResult.Failed,
// unless test code sets PaymentLauncher.result; no key is made and the publishable key stays the app's.
package com.stripe.android.model

interface StripeIntent {
    val status: Status?
    val paymentMethodId: String?

    enum class Status { Processing, RequiresPaymentMethod, Succeeded }
}
