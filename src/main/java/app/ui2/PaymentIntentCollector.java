/*
 * Receives values from a flow and hands each one to a Stripe PaymentLauncher. Kind 0 casts the
 * value to ConfirmSetupIntentParams and confirms it. Any other kind casts the value to a client
 * secret string and asks the launcher to handle the next action for a payment intent or a setup
 * intent. Every emission returns unit straight away.
 */
package app.ui2;

import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;

public final class PaymentIntentCollector implements gd.g_2 {
    public final int kind;
    public final PaymentLauncher launcher;

    public PaymentIntentCollector(PaymentLauncher paymentLauncher, int i) {
        this.kind = i;
        this.launcher = paymentLauncher;
    }

    @Override
    public final Object emit(Object obj, gc.c_2 continuation) {
        PaymentLauncher paymentLauncher = this.launcher;
        switch (this.kind) {
            case 0:
                paymentLauncher.confirm((ConfirmSetupIntentParams) obj);
                return cc.b0_2.a;
            default:
                String clientSecret = (String) obj;
                // Payment intent secrets start with "pi_", everything else is treated as a setup intent
                if (ad.u_2.k0(clientSecret, "pi_", false)) {
                    paymentLauncher.handleNextActionForPaymentIntent(clientSecret);
                    return cc.b0_2.a;
                }
                paymentLauncher.handleNextActionForSetupIntent(clientSecret);
                return cc.b0_2.a;
        }
    }
}
