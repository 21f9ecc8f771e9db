/*
 * Draws one lazy-list item with a heading, the current plan card when activePlanId is set, the
 * plan options, an action button, and fixed feature, comparison, details, notes and footer
 * sections. Plan ids drive every choice: 1 is titled Monthly and 2 Lifetime Premium, and the
 * options compare planState's h() with these ids. The button's text, colours, enabled state and
 * click action all derive from activePlanId, that h() value and isCancelled.
 */
package app.ui2

import app.actions.StateUpdateAction
import app.theme.ComposeAppFonts
import app.theme.PrimaryColor
import app.ui.SubscriptionButtonAction

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

import com.briroza.share.app.modelClass.responseModel.SubscriptionData
import com.briroza.share.app.viewModels.SubscriptionViewModel

import app.flow.f8_2

import kotlin.jvm.functions.Function3

class SubscriptionPlanItem(
    val activePlanId: Int?,
    val subscription: SubscriptionData,
    val planState: i1.d1_2,
    val isCancelled: Boolean,
    val viewModel: SubscriptionViewModel,
    val onNavigate: w5.y_2
) : Function3<LazyItemScope, i1.p_2, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: i1.p_2,
        flags: Int
    ) {
        // Worked flags: 16 and 0x11 is 16, so changed is false, while 0 or 17 makes it true.
        val changed = (flags and 0x11) != 16
        val skipFlag = flags and 1
        val composerImpl = composer as i1.u_2
        if (composerImpl.S(skipFlag, changed)) {
            val titleSize = l5.g_2.x(15)
            val fontFamily = ComposeAppFonts
            val titleColor = d2.c0_2.d(4286479998L)
            val lineHeight = l5.g_2.x(20)
            val large = 24f
            val medium = 20f
            val modifier = w1.n_2.b
            f8_2.b(
                "Enhance your shopping experience with premium features",
                g0.u1_2.c(g0.c_2.z(modifier, medium, 0.0f, medium, large, 2), 1.0f), titleColor, titleSize, null,
                fontFamily, 0L, s3.k(3), lineHeight, 0, false, 0, 0, null, composerImpl, 12607878, 48, 258920
            )
            val activePlanId = this.activePlanId
            val planState = this.planState
            val empty = i1.o_2.a
            if (activePlanId != null) {
                composerImpl.b0(369606274)
                val sectionSize = l5.g_2.x(16)
                val sectionWeight = l3.s_2.B
                f8_2.b(
                    "Current Subscription Plan", g0.c_2.z(g0.u1_2.c(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 15f, 7), 0L,
                    sectionSize, sectionWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    14180406, 0, 261932
                )
                // Any non-null id other than 1, such as 2, gets the Lifetime Premium title and the
                // one-time period. The price here comes from subscription.amount, while the option
                // cards below use fixed price strings.
                val planTitle = if (activePlanId == 1) "Monthly" else "Lifetime Premium"
                val price = d4.i_2.k("$", subscription.amount)
                val planPeriod = if (activePlanId == 1) "per month" else "ONE time payment"
                // The current card counts as selected only while planState's h() equals the active
                // id, for example active 1 with h() 1.
                val isSelected = (planState as i1.k1_2).h() == activePlanId
                val changedPlan = composerImpl.f(planState) or composerImpl.f(activePlanId)
                var onSelect = composerImpl.P()
                if (changedPlan || onSelect == empty) {
                    // StateUpdateAction gets code 22, the active id and planState, and is rebuilt
                    // when either f check is true or the stored value equals i1.o_2.a.
                    onSelect = StateUpdateAction(22, activePlanId, planState)
                    composerImpl.m0(onSelect)
                }
                CurrentPlanCard(
                    planTitle, price, planPeriod, isSelected, onSelect as () -> Unit, true, false, composerImpl,
                    14155776
                )
                g0.c_2.e(g0.u1_2.e(modifier, large), composerImpl)
                composerImpl.p(false)
            } else {
                composerImpl.b0(370794070)
                composerImpl.p(false)
            }
            // Lifetime subscribers see no other plans to choose from
            if (activePlanId == null || activePlanId != 2) {
                composerImpl.b0(371072977)
                val sectionSize = l5.g_2.x(16)
                val sectionWeight = l3.s_2.B
                f8_2.b(
                    "Available Subscription Plan", g0.c_2.z(g0.u1_2.c(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 15f, 7),
                    0L, sectionSize, sectionWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    14180406, 0, 261932
                )
                // Only a user with no plan sees the Monthly option, so an active monthly user (id
                // 1) sees just Lifetime Premium here.
                if (activePlanId == null) {
                    composerImpl.b0(371528553)
                    val monthlySelected = (planState as i1.k1_2).h() == 1
                    val changedState = composerImpl.f(planState)
                    var onMonthly = composerImpl.P()
                    if (changedState || onMonthly == empty) {
                        // SelectPlanAction takes 0 for the monthly card and 1 for the lifetime
                        // card, while the selection checks compare h() with 1 and 2, so the action
                        // code and the plan id differ by one.
                        onMonthly = SelectPlanAction(planState, 0)
                        composerImpl.m0(onMonthly)
                    }
                    PlanOptionCard(
                        "Monthly", "$2.99", "per month", monthlySelected, onMonthly as () -> Unit, false,
                        composerImpl, 438, 32
                    )
                    g0.c_2.e(g0.u1_2.e(modifier, 16f), composerImpl)
                    composerImpl.p(false)
                } else {
                    composerImpl.b0(371971574)
                    composerImpl.p(false)
                }
                val lifetimeSelected = (planState as i1.k1_2).h() == 2
                val changedState = composerImpl.f(planState)
                var onLifetime = composerImpl.P()
                if (changedState || onLifetime == empty) {
                    onLifetime = SelectPlanAction(planState, 1)
                    composerImpl.m0(onLifetime)
                }
                PlanOptionCard(
                    "Lifetime Premium", "$19.99", "ONE time payment", lifetimeSelected, onLifetime as () -> Unit,
                    true, composerImpl, 197046, 0
                )
                g0.c_2.e(g0.u1_2.e(modifier, 30f), composerImpl)
                composerImpl.p(false)
            } else {
                composerImpl.b0(372523126)
                composerImpl.p(false)
            }

            val isCancelled = this.isCancelled
            // Worked cases: null gives Continue. Id 1 with h() 1 gives Cancel Subscription, or
            // Subscription Cancelled when isCancelled. Id 1 with h() 2 gives Upgrade. Id 2 gives
            // an empty string, which never reaches a button because the button block below is
            // skipped for id 2.
            val getPlanText = when (activePlanId) {
                null -> "Continue"
                1 -> {
                    if ((planState as i1.k1_2).h() == 1)
                    {
                        if (isCancelled) {
                           "Subscription Cancelled"
                        } else {
                           "Cancel Subscription"
                        }
                    } else {
                           "Upgrade"
                    }
                }
                else -> ""
            }

            val onNavigate = this.onNavigate
            // This is the same condition as the options section, so for id 2 neither the options
            // nor the button render.
            if (activePlanId == null || activePlanId != 2) {
                composerImpl.b0(373363660)
                val buttonModifier: Modifier = g0.u1_2.e(g0.u1_2.c(modifier, 1.0f), 50f)
                val shape = n0.i_2.a(8)
                // Both enabled and the container colour test the exact label strings, so renaming
                // a label in the when above must be matched here.
                val enabled = getPlanText != "Subscription Cancelled"
                val colors = f1.p_2.a(
                    if (getPlanText == "Cancel Subscription") d2.u_2.g
                    else if (getPlanText == "Subscription Cancelled") d2.u_2.d else PrimaryColor,
                    d2.u_2.d, d2.u_2.f, composerImpl, 2
                )
                // Boolean or does not short-circuit, so all five f, g and h checks run on every
                // call. The click action is rebuilt if any of them is true or the stored value
                // equals i1.o_2.a.
                val changedInputs = composerImpl.f(activePlanId) or composerImpl.f(planState) or
                    composerImpl.g(isCancelled)
                val viewModel = this.viewModel
                val changedAll = changedInputs or composerImpl.h(viewModel) or composerImpl.h(onNavigate)
                var onClick = composerImpl.P()
                if (changedAll || onClick == empty) {
                    val action = SubscriptionButtonAction(
                        activePlanId,
                        isCancelled,
                        viewModel,
                        onNavigate,
                        planState
                    )
                    composerImpl.m0(action)
                    onClick = action
                }
                // The label content is built from getPlanText, the same value that chose the
                // colours and enabled state.
                f1.j_2.b(
                    onClick as () -> Unit, buttonModifier, enabled, shape, colors, null, null, null,
                    q1.e_2.d(1759894863, ButtonLabel(getPlanText, 1), composerImpl), composerImpl, 805306416, 480
                )
                g0.c_2.e(g0.u1_2.e(modifier, large), composerImpl)
                composerImpl.p(false)
            } else {
                composerImpl.b0(375464406)
                composerImpl.p(false)
            }
            // These trailing sections render for every plan state, with 24f spacers between them
            // except between comparison and details. Only the footer receives onNavigate.
            g0.c_2.e(g0.u1_2.e(modifier, large), composerImpl)
            SubscriptionFeatures(composerImpl, 0)
            g0.c_2.e(g0.u1_2.e(modifier, large), composerImpl)
            SubscriptionComparison(composerImpl, 0)
            SubscriptionDetails(composerImpl, 0)
            g0.c_2.e(g0.u1_2.e(modifier, large), composerImpl)
            SubscriptionNotes(composerImpl, 0)
            g0.c_2.e(g0.u1_2.e(modifier, large), composerImpl)
            SubscriptionFooter(onNavigate, null, null, composerImpl, 0)
            g0.c_2.e(g0.u1_2.e(modifier, large), composerImpl)
        } else {
            composerImpl.V()
        }
    }
}
