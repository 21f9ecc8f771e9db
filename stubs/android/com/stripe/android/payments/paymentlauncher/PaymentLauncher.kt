// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service whose SDK is not served here.
// Written from the app's calls only. It answers UNPAID: every confirm and next action ends in PaymentResult.Failed,
// unless test code sets PaymentLauncher.result; no key is made and the publishable key stays the app's.
package com.stripe.android.payments.paymentlauncher

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.stripe.android.IntentStore
import com.stripe.android.model.ConfirmSetupIntentParams

interface PaymentLauncher {
    fun confirm(params: ConfirmSetupIntentParams)
    fun handleNextActionForPaymentIntent(clientSecret: String)
    fun handleNextActionForSetupIntent(clientSecret: String)

    fun interface PaymentResultCallback {
        fun onPaymentResult(paymentResult: PaymentResult)
    }

    companion object {
        /** The answer to every confirm and next action. Main code never sets it; only tests may (e.g. to Completed). */
        var result: () -> PaymentResult = { PaymentResult.Failed(IllegalStateException("Payment not completed: the billing service is not available")) }
    }
}

private class StandInPaymentLauncher(private val callback: PaymentLauncher.PaymentResultCallback) : PaymentLauncher {
    override fun confirm(params: ConfirmSetupIntentParams) =
        finish(params.clientSecret, params.paymentMethodCreateParams.card.number?.let { "pm_" + java.util.UUID.randomUUID().toString().filter(Char::isLetter) + it.takeLast(4) })

    override fun handleNextActionForPaymentIntent(clientSecret: String) = finish(clientSecret, null)

    override fun handleNextActionForSetupIntent(clientSecret: String) = finish(clientSecret, null)

    private fun finish(clientSecret: String, paymentMethodId: String?) {
        val outcome = PaymentLauncher.result()
        if (outcome is PaymentResult.Completed) IntentStore.complete(clientSecret, paymentMethodId)
        Handler(Looper.getMainLooper()).post { callback.onPaymentResult(outcome) }
    }
}

@Composable
fun rememberPaymentLauncher(
    publishableKey: String,
    stripeAccountId: String? = null,
    callback: PaymentLauncher.PaymentResultCallback
): PaymentLauncher = remember(publishableKey, stripeAccountId, callback) { StandInPaymentLauncher(callback) }
