/*
 * Packs one of four parameterless actions into one object. Each constructor fixes mode at 0, 1, 2
 * or 3 and stores its arguments in the shared untyped fields first, second, third and callback,
 * plus enabled. invoke casts those fields back according to mode. Modes 0 and 1 build and return
 * objects from their values. Mode 2 reacts to a plan choice by setting a connectivity error,
 * starting a subscription load or navigating to a payment screen, and mode 3 submits a report
 * reason and then dismisses. The casts in invoke depend on each field still holding the type its
 * constructor stored there.
 */
package app.ui

import com.briroza.share.app.R
import com.briroza.share.app.modelClass.responseModel.ReportingData
import com.briroza.share.app.routes.PaymentMethod
import com.briroza.share.app.viewModels.SubscriptionViewModel
import navigation.AppNavigator
import app.chat.SubscriptionLoadContinuation

class ModeDispatchAction : rc.a_2 {
    /**
     * mode is set by whichever constructor was used and never changes; any value other than 0, 1
     * or 2 runs the report branch.
     */
    val mode: Int
    val first: Any?
    val second: Any?
    val callback: Any?
    val third: Any?
    val enabled: Boolean

    constructor(first: a1.x3_2, second: t3.c_2, callback: Function1<*, *>, third: y.j_2, enabled: Boolean) {
        this.mode = 0
        this.first = first
        this.second = second
        this.callback = callback
        this.third = third
        this.enabled = enabled
    }

    constructor(enabled: Boolean, first: rc.a_2, second: rc.a_2, third: f1.m6_2, callback: Function1<*, *>) {
        this.mode = 1
        this.enabled = enabled
        this.first = first
        this.second = second
        this.third = third
        this.callback = callback
    }

    constructor(first: Int?, enabled: Boolean, second: SubscriptionViewModel, callback: AppNavigator?, third: i1.d1_2) {
        this.mode = 2
        this.first = first
        this.enabled = enabled
        this.second = second
        this.callback = callback
        this.third = third
    }

    constructor(enabled: Boolean, first: rc.d_2, second: rc.a_2, callback: i1.e1_2, third: i1.e1_2) {
        this.mode = 3
        this.enabled = enabled
        this.first = first
        this.second = second
        this.callback = callback
        this.third = third
    }

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val state = first
                val density = second
                val onChange = callback as Function1<*, *>
                val source = third as y.j_2
                return a1.w3_2(state as a1.x3_2, density as t3.c_2, onChange, source, enabled)
            }
            1 -> {
                val firstAction = first as rc.a_2
                val secondAction = second as rc.a_2
                val state = third as f1.m6_2
                val onChange = callback as Function1<*, *>
                return f1.l6_2(enabled, firstAction, secondAction, state, onChange)
            }
            2 -> {
                val planType = first as Int?
                val viewModel = second
                val navigator = callback as AppNavigator?
                val selection = third
                // planType 1 with selection.h() equal to 1 acts only when enabled is false.
                // planType 1 with any other selection navigates to PaymentMethod("2"). A null
                // planType navigates with the selection value as text, and any other planType does
                // nothing. Both navigations are skipped when navigator is null.
                if (planType == 1) {
                    if ((selection as i1.k1_2).h() == 1) {
                        if (!enabled) {
                            val subscriptionViewModel = viewModel as SubscriptionViewModel
                            // When offline, only the error message on the UI state is set. When
                            // online, a SubscriptionLoadContinuation for this view model is passed
                            // to dd.d0_2.w.
                            if (!subscriptionViewModel.networkChecker.isConnected()) {
                                val uiState = subscriptionViewModel.uiState
                                // Retry until the state update is applied atomically.
                                while (true) {
                                    val value = uiState.value
                                    // The new state differs from the current one only in
                                    // subscribeErrorMessage, which takes the
                                    // no_internet_connection string.
                                    val updated = value.copy(
                                        subscribeErrorMessage = subscriptionViewModel.context.getString(R.string.no_internet_connection)
                                    )
                                    if (uiState.h(value, updated)) break
                                }
                            } else {
                                dd.d0_2.w(androidx.lifecycle.f1_2.h(subscriptionViewModel), null, SubscriptionLoadContinuation(subscriptionViewModel, null, 0), 3)
                            }
                        }
                    } else if (navigator != null) {
                        AppNavigator.navigate(navigator, PaymentMethod("2"))
                    }
                } else if (planType == null && navigator != null) {
                    AppNavigator.navigate(navigator, PaymentMethod((selection as i1.k1_2).h().toString()))
                }
                return Unit
            }
            else -> {
                val onSubmit = first as rc.d_2
                val onDismiss = second as rc.a_2
                val selectedReason = callback as i1.e1_2
                val otherText = third as i1.e1_2
                // id is null when no ReportingData is selected.
                val id = (selectedReason.value as ReportingData?)?.id
                // When enabled is true, the free text is used: the result of ad.n_2.Q0 on
                // otherText is sent unless ad.n_2.x0 flags it, in which case the fixed "Other (no
                // details provided)" text is sent. Otherwise the selected item's name is sent, or
                // "No reason selected" when nothing is selected.
                val reason = if (enabled) {
                    val custom = ad.n_2.Q0(otherText.value as String).toString()
                    if (!ad.n_2.x0(custom)) custom else "Other (no details provided)"
                } else if (selectedReason.value as ReportingData? != null) {
                    (selectedReason.value as ReportingData?)!!.name
                } else {
                    "No reason selected"
                }
                // onSubmit runs before onDismiss, and both run on every invoke in this mode.
                onSubmit.invoke(id, reason)
                onDismiss.invoke()
                return Unit
            }
        }
    }
}
