// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service whose SDK is not served here.
// Written from the app's calls only. It answers UNPAID: every confirm and next action ends in PaymentResult.Failed,
// unless test code sets PaymentLauncher.result; no key is made and the publishable key stays the app's.
package com.stripe.android.model

class ConfirmSetupIntentParams private constructor(
    val paymentMethodCreateParams: PaymentMethodCreateParams,
    val clientSecret: String
) {
    companion object {
        @JvmStatic
        fun create(paymentMethodCreateParams: PaymentMethodCreateParams, clientSecret: String) =
            ConfirmSetupIntentParams(paymentMethodCreateParams, clientSecret)
    }
}
