/*
 * Shows the subscription management screen: it loads plans from SubscriptionViewModel, finds the
 * active plan, and draws a current-plan card, the plans still available and one action button
 * whose label and click depend on the active plan id and the card the user picked. The view
 * model's uiState drives everything, and three effects react to it: one loads the plans on entry,
 * one reacts to a cancel success by showing a green snackbar and leaving, and one shows load
 * errors. The picked card is held in a remembered int, where 1 is monthly and 2 is lifetime.
 * SubscriptionOption draws each plan card.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.briroza.share.app.routes.PaymentMethod
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.darkBlue
import com.briroza.share.app.ui.theme.successGreen
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.Logger
import com.briroza.share.app.utils.ProgressDialog
import com.briroza.share.app.viewModels.SubscriptionViewModel

/**
 * Screen entry point; with a null navController, back, payment navigation and the pop after
 * cancelling all do nothing.
 */
@Composable
fun ManageSubscriptionScreen(
    navController: NavController? = null, viewModel: SubscriptionViewModel = hiltViewModel()
) {
    // Every read of uiState.value below subscribes this composable, so each new state from the
    // view model recomposes the whole screen.
    val uiState = viewModel.uiState.collectAsState()

    // Load data only when entering the screen
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition, not on every
        // recomposition.
        viewModel.loadSubscriptionPlans()
    }

    // The active flag is compared as the string "1"; if several plans carry it, the first in list
    // order wins.
    val activePlan = uiState.value.subscriptionPlans.firstOrNull { it.is_active == "1" }
    // With no active plan, null.toString() gives "null", which toIntOrNull turns into null; an id
    // that is not numeric also gives null, so the screen treats it as having no plan.
    val activePlanId = activePlan?.id.toString().toIntOrNull()
    // Keyed on activePlanId, so once the plans arrive and the active id changes from null to, say,
    // 1, the selection resets to that id; with no plan it defaults to 1, preselecting Monthly.
    val selectedPlan = remember(activePlanId) { mutableIntStateOf(activePlanId ?: 1) }
    // Same string trick: a null plan gives "null", which never equals "1", so isCancelled is
    // false.
    val isCancelled = activePlan?.is_cancelled.toString() == "1"
    // Logs the full plan list on every recomposition, not only when it changes.
    Logger.e("ManageSubscriptionScreen--> ${uiState.value.subscriptionPlans}")
    // The loading flag is passed straight to ProgressDialog, so it follows the view model's
    // loading state.
    ProgressDialog(uiState.value.isLoadingPlans)

    // Runs again whenever the success message changes; once it is non-null the snackbar shows and
    // the screen pops, so the user returns to the previous screen after cancelling.
    LaunchedEffect(uiState.value.subscriptionCancelSuccessMessage) {
        uiState.value.subscriptionCancelSuccessMessage?.let {
            AppSnackBarController.show(it, successGreen)
            navController?.popBackStack()
        }

    }

    // Error messages use the snackbar's default colour, unlike the green success message above.
    LaunchedEffect(uiState.value.plansErrorMessage) {
        uiState.value.plansErrorMessage?.let { AppSnackBarController.show(it) }
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {


        Spacer(Modifier.height(30.dp))

        // Top bar with a back arrow and title, padded below the 30dp spacer.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 6.dp, top = 10.dp, end = 6.dp, bottom = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { navController?.popBackStack() }) {
                Icon(Icons.AutoMirrored.Default.ArrowBack, "Back")
            }
            Text(
                "Manage Subscription",
                modifier = Modifier.padding(start = 16.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }

        // All content sits in one item below, so the LazyColumn scrolls it as a single block
        // instead of composing parts lazily.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            // While plans load the list has no items at all, leaving only the title bar behind the
            // progress dialog.
            if (!uiState.value.isLoadingPlans) {
                item {
                    Text(
                        text = "Enhance your shopping experience with premium features",
                        color = Color(0xFF7E7E7E),
                        fontSize = 15.sp,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                        modifier = Modifier
                            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 24.dp)
                            .fillMaxWidth()
                    )

                    //-------------------------------------------------- CURRENT SUBSCRIPTION PLAN --------------------------------------------------------------
                    if (activePlanId != null) {
                        // This section appears only when an active plan id was parsed.
                        Text(
                            text = "Current Subscription Plan",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = appFontFamily,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 15.dp)
                        )

                        // Only id 1 is labelled Monthly; every other active id is shown as
                        // Lifetime Premium.
                        val title = if (activePlanId == 1) "Monthly" else "Lifetime Premium"
                        val price = "$" + activePlan?.amount.toString()
                        val period = if (activePlanId == 1) "per month" else "ONE time payment"
                        // With an active monthly plan this is true at first, because the
                        // remembered selection starts at the active id.
                        val isSelected = selectedPlan.intValue == activePlanId

                        // isCurrentPlan and showRadio hide both the radio and the badge, but
                        // tapping the card still sets the selection back to the active id, which
                        // turns the button back from Upgrade to the cancel label.
                        SubscriptionOption(
                            title = title,
                            price = price,
                            period = period,
                            selected = isSelected,
                            onSelected = { selectedPlan.intValue = activePlanId },
                            isBestValue = false,
                            isCurrentPlan = true,
                            showRadio = false
                        )

                        Spacer(Modifier.height(24.dp))
                    }

                    //-------------------------------------------------- AVAILABLE SUBSCRIPTION PLAN --------------------------------------------------------------
                    if (activePlanId == null || activePlanId != 2) {
                        Text(
                            text = "Available Subscription Plan",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = appFontFamily,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 15.dp)
                        )

                        // Monthly Plan (only if there is no active plan)
                        if (activePlanId == null) {
                            // Prices and labels here are fixed strings, not taken from the loaded
                            // plan data.
                            SubscriptionOption(
                                "Monthly",
                                "$2.99",
                                "per month",
                                selectedPlan.intValue == 1,
                                { selectedPlan.intValue = 1 }
                            )

                            // Spacer between the monthly and lifetime cards, only present when the
                            // monthly card is shown.
                            Spacer(Modifier.height(16.dp))
                        }

                        // Lifetime Plan
                        SubscriptionOption(
                            "Lifetime Premium",
                            "$19.99",
                            "ONE time payment",
                            selectedPlan.intValue == 2,
                            { selectedPlan.intValue = 2 },
                            true
                        )

                        // The lifetime card is the only option with isBestValue set, so it is the
                        // only card that can show the badge.
                        Spacer(Modifier.height(30.dp))
                    }

                    //-------------------------------------------------- Main CTA Button --------------------------------------------------------------
                    val buttonText = when {
                        // Worked cases: no plan gives Continue; active 1 with selection 1 gives
                        // Cancel Subscription, or Subscription Cancelled if isCancelled; active 1
                        // with selection 2 gives Upgrade.
                        activePlanId == null -> "Continue"
                        activePlanId == 1 -> {
                            // Check if the currently selected option is monthly
                            if (selectedPlan.intValue == 1) {
                                // User is on monthly subscription and selects monthly - show cancel or cancelled status
                                if (isCancelled) "Subscription Cancelled" else "Cancel Subscription"
                            } else {
                                // User is on monthly subscription and selects lifetime - show upgrade
                                "Upgrade"
                            }
                        }

                        // Gives an empty label, but for id 2 the check below keeps the button from
                        // being drawn.
                        activePlanId == 2 -> ""
                        else -> ""
                    }
                    // Same condition as the available-plans section, so the button appears exactly
                    // when there are cards to act on.
                    if (activePlanId == null || activePlanId != 2) {
                        Button(
                            onClick = {
                                when {
                                    // With no plan, the selection is 1 or 2 from the two cards, so
                                    // it is passed as the string "1" or "2".
                                    activePlanId == null -> {
                                        // No active subscription → Go to payment
                                        navController?.navigate(
                                            PaymentMethod(
                                                selectedPlan.intValue.toString()
                                            )
                                        )
                                    }

                                    // With an active monthly plan the selection can only be 1
                                    // (current card) or 2 (lifetime card).
                                    activePlanId == 1 -> {
                                        // User has monthly subscription active
                                        if (selectedPlan.intValue == 1) {
                                            // User is on monthly and selects monthly again → Cancel or do nothing if already cancelled
                                            if (!isCancelled) {
                                                // The view model handles the cancel; success comes
                                                // back through subscriptionCancelSuccessMessage and
                                                // the effect above.
                                                viewModel.cancelSubscription()
                                            }
                                        } else {
                                            // User is on monthly and selects lifetime → Go to payment
                                            navController?.navigate(PaymentMethod("2"))
                                        }
                                    }
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp),
                            enabled = buttonText != "Subscription Cancelled",
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = when (buttonText) {
                                    "Cancel Subscription" -> Color.Red
                                    "Subscription Cancelled" -> Color.Gray
                                    else -> darkBlue
                                },
                                disabledContainerColor = Color.Gray, disabledContentColor = Color.White
                            )
                        ) {
                            // White text stays readable on the red, gray or dark blue fill chosen
                            // from the label.
                            Text(
                                text = buttonText,
                                color = Color.White,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = appFontFamily
                            )
                        }

                        // Together with the 24dp spacer after it, this leaves 48dp below the
                        // button.
                        Spacer(Modifier.height(24.dp))
                    }

                    //-------------------------------------------------- Features / Info Sections --------------------------------------------------------------
                    Spacer(Modifier.height(24.dp))

                    // The feature, referral and legal sections follow for every plan state,
                    // including a lifetime plan.
                    FeaturesPremiumSection()
                    Spacer(Modifier.height(24.dp))
                    FeaturesPremiumSection2()

                    FeaturesSection()

                    Spacer(Modifier.height(24.dp))

                    ReferFriendSection()

                    Spacer(Modifier.height(24.dp))

                    // Receives the same nullable navController as the screen.
                    LegalText(navController)

                    Spacer(Modifier.height(24.dp))
                }
            }
        }
    }
}

/**
 * Draws one plan card: title above price and period, a thicker dark blue border when selected, the
 * whole card clickable through onSelected, an optional radio on the right and an optional Best
 * Value badge on the corner. A current-plan card never shows the radio or the badge, whatever the
 * other flags say.
 */
@Composable
fun SubscriptionOption(
    title: String,
    price: String,
    period: String,
    selected: Boolean,
    onSelected: () -> Unit,
    isBestValue: Boolean = false,
    isCurrentPlan: Boolean = false,
    showRadio: Boolean = true
) {
    // Outer Box lets the badge be placed over the card's top-right corner.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Modifier order matters: the border is drawn before the clip, and clickable comes after
        // the clip so the ripple keeps the rounded shape; padding comes last, so the padded area
        // is still clickable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = if (selected) 2.dp else 1.dp,
                    color = if (selected) darkBlue else Color(0xFFE0E0E0),
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White)
                .clickable(onClick = onSelected)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the text column take the free width and pushes the radio to the right
            // edge.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = title,
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily
                )
                Spacer(Modifier.height(6.dp))
                // Bottom alignment plus the 2dp bottom padding sets the smaller period text
                // roughly on the line of the larger price.
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(
                        text = price,
                        color = Color(0xFF111827),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = period,
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        modifier = Modifier
                            .align(Alignment.Bottom)
                            .padding(bottom = 2.dp)
                    )
                }
            }

            if (!isCurrentPlan && showRadio) {
                // The radio gets the same onSelected, so tapping it or the card has the same
                // effect.
                ImageRadioButton(selected, onSelected)
            }
        }

        // Best value badge
        if (isBestValue && !isCurrentPlan) {
            // The negative offset moves the badge 10dp up and left of the Box's top-right corner,
            // so it overlaps the card's border.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-10).dp, y = (-10).dp)
                    .background(Color(0xFFD5911E), RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            ) {
                Text(
                    text = "Best Value",
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily
                )
            }
        }
    }
}
