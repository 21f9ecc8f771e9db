// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service whose SDK is not served here.
// Written from the app's calls only. It answers UNPAID: every confirm and next action ends in PaymentResult.Failed,
// unless test code sets PaymentLauncher.result; no key is made and the publishable key stays the app's.
package com.stripe.android

import android.content.Context
import com.stripe.android.model.StripeIntent

/** Retrieves an intent by its client secret: Succeeded only when the launcher stand-in completed it. */
class Stripe(context: Context, val publishableKey: String) {
    fun retrievePaymentIntentSynchronous(clientSecret: String): StripeIntent = IntentStore.retrieve(clientSecret)

    fun retrieveSetupIntentSynchronous(clientSecret: String): StripeIntent = IntentStore.retrieve(clientSecret)
}

/** The intents the launcher stand-in completed: client secret to payment method id. */
internal object IntentStore {
    private val completed = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun complete(clientSecret: String, paymentMethodId: String?) {
        completed[clientSecret] = paymentMethodId ?: ""
    }

    fun retrieve(clientSecret: String): StripeIntent {
        val paymentMethod = completed[clientSecret]
        return object : StripeIntent {
            override val status = if (paymentMethod != null) StripeIntent.Status.Succeeded else StripeIntent.Status.RequiresPaymentMethod
            override val paymentMethodId = paymentMethod?.ifEmpty { null }
        }
    }
}
