/*
 * Takes each intent string a flow emits and hands it to the Stripe payment launcher, which runs
 * whatever further step that intent needs.
 */
package com.briroza.share.app.screens

import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import kotlinx.coroutines.flow.FlowCollector

private class NextActionCollector(
    private val paymentLauncher: PaymentLauncher
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A value with the "pi_" prefix goes to the PaymentIntent handler; any other value is
        // treated as a SetupIntent.
        if (value.startsWith("pi_"))
            paymentLauncher.handleNextActionForPaymentIntent(value)
        else
            paymentLauncher.handleNextActionForSetupIntent(value)
    }
}
