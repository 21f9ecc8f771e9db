/*
 * Receives Stripe PaymentLauncher results and passes them to one of two view models, chosen by
 * kind. With kind 0 a StripeViewModel's setup flow continues in a background job after completion,
 * or records a Failure state. Any other kind drives a SubscriptionViewModel: completion marks it
 * as subscribing and launches payment-intent verification, while failure or cancellation clears
 * that flag and records an error message. Both completion paths build a new Stripe client from the
 * configured publishable key.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.PaymentIntentVerifier
import app.chat.ViewModelActionContinuation
import com.briroza.share.app.data.UIState
import com.briroza.share.app.viewModels.StripeViewModel
import com.briroza.share.app.viewModels.SubscriptionViewModel
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import coroutines.CoroutineLauncher
import scheduling.DefaultDispatcher

/** PaymentLauncher result callback: kind 0 handles the setup flow of StripeViewModel, other kinds the subscription flow. */
internal class PaymentResultHandler(private val viewModel: ViewModel, private val kind: Int) : PaymentLauncher.PaymentResultCallback {
    override fun onPaymentResult(paymentResult: PaymentResult) {
        when (kind) {
            0 -> {
                val vm = viewModel as StripeViewModel
                when (paymentResult) {
                    is PaymentResult.Completed -> {
                        // Setup completed: continue with the client secret in a background job.
                        val clientSecret = vm.latestClientSecret
                        val context = vm.context
                        // The publishable key is read from the PaymentConfiguration of the view
                        // model's context, the same way as in the subscription branch.
                        val publishableKey = PaymentConfiguration.getInstance(context).publishableKey
                        val stripe = Stripe(context, publishableKey)
                        // The follow-up work runs on the default dispatcher within viewModelScope,
                        // so it ends when the view model is cleared. It receives the client secret
                        // that was stored when setup began.
                        CoroutineLauncher.launch(
                            vm.viewModelScope,
                            DefaultDispatcher.instance,
                            ViewModelActionContinuation(stripe, clientSecret, vm, null, 2),
                            2
                        )
                    }
                    is PaymentResult.Canceled -> {
                        // Cancellation gets its own Exception, so observers still receive a
                        // Failure that carries a readable message.
                        vm._state.updateState(null, UIState.Failure(Exception("Setup canceled")))
                    }
                    is PaymentResult.Failed -> {
                        vm._state.updateState(null, UIState.Failure(paymentResult.throwable))
                    }
                }
            }
            else -> {
                val vm = viewModel as SubscriptionViewModel
                when (paymentResult) {
                    is PaymentResult.Completed -> {
                        // This compare-and-set loop retries until no concurrent writer has
                        // replaced the state between the read and the write, so only the changed
                        // fields are updated. isSubscribing is set to true before verification is
                        // launched.
                        do {
                            val oldState = vm._uiState.value
                        } while (!vm._uiState.compareAndSet(oldState, oldState.copy(isSubscribing = true)))
                        val context = vm.context
                        val stripe = Stripe(context, PaymentConfiguration.getInstance(context).publishableKey)
                        CoroutineLauncher.launch(
                            vm.viewModelScope,
                            DefaultDispatcher.instance,
                            PaymentIntentVerifier(vm, stripe, null),
                            2
                        )
                    }
                    is PaymentResult.Failed -> {
                        // When the throwable has no message, the fallback text "Payment failed" is
                        // stored instead.
                        do {
                            val oldState = vm._uiState.value
                        } while (!vm._uiState.compareAndSet(oldState, oldState.copy(isSubscribing = false, subscribeErrorMessage = paymentResult.throwable.message ?: "Payment failed")))
                    }
                    is PaymentResult.Canceled -> {
                        // Cancellation also clears isSubscribing, so a later payment attempt can
                        // start again.
                        do {
                            val oldState = vm._uiState.value
                        } while (!vm._uiState.compareAndSet(oldState, oldState.copy(isSubscribing = false, subscribeErrorMessage = "Payment authentication canceled")))
                    }
                }
            }
        }
    }
}
