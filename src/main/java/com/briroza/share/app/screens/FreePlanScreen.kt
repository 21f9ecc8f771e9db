/*
 * Shows the user's subscription screen: a card for the current plan when one exists, a card for
 * activating free months, and then fixed feature, referral and legal sections. All data comes from
 * the ProfileViewModel's uiState, which is read again on each recomposition. On first composition
 * the screen asks the view model for profile details. The pause/resume and activate buttons call
 * the view model and do not change the UI themselves; their outcome comes back as messages in the
 * state. A LaunchedEffect turns those messages into a snackbar and a return to the previous
 * screen.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.CouponShareTheme
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.successGreen
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.ProgressDialog
import com.briroza.share.app.utils.formatUnixDate
import com.briroza.share.app.viewModels.ProfileViewModel

/**
 * Entry composable for the free plan route. navController is used for the back arrow, for leaving
 * after a result message and for LegalText. The view model comes from hiltViewModel() unless a
 * caller passes one in.
 */
@Composable
fun FreePlanScreen(
    navController: NavHostController, viewModel: ProfileViewModel = hiltViewModel()
) {
    // Collection follows the lifecycle, so updates stop while the screen is below the started
    // state. Each read of state.value below subscribes this composable to recomposition.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // With no current plan this falls back to 0, and that disables the Activate button further
    // down.
    val freeMonths = state.value.currentPlan?.free_months ?: 0
    val subscriptionDetail = state.value.currentPlan?.subscription_detail
    // Only plan_id 1 gives "Monthly". Any other id, and a null detail, gives "Premium"; for
    // example plan_id 2 shows "Premium".
    val planName = when (subscriptionDetail?.plan_id) {
        1 -> "Monthly"
        else -> "Premium"
    }
    // The first $ is a literal and $it is the template, so plan_price 4.99 becomes "$4.99". A
    // missing price or missing detail shows "$2.99".
    val planPrice = subscriptionDetail?.plan_price?.let { "$$it" } ?: "$2.99"
    val renewalDate = formatUnixDate(subscriptionDetail?.end_date)

    // Keyed on Unit, so the request runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.getProfileDetails()
    }
    // Restarts whenever any of the three messages changes. The checks read state.value when the
    // effect runs, not when it was keyed.
    LaunchedEffect(
        state.value.subscribeSuccessMessage,
        state.value.subscribeErrorMessage,
        state.value.plansErrorMessage
    ) {
        // A success message shows in successGreen and then leaves the screen.
        if (state.value.subscribeSuccessMessage != null) {
            AppSnackBarController.show(
                state.value.subscribeSuccessMessage!!, successGreen
            )
            navController.popBackStack()
        }
        // An error from subscribing also leaves the screen after the snackbar.
        if (state.value.subscribeErrorMessage != null) {
            AppSnackBarController.show(state.value.subscribeErrorMessage!!)
            navController.popBackStack()
        }
        // A failure to load plans shows its message and leaves the screen in the same way.
        if (state.value.plansErrorMessage != null) {
            AppSnackBarController.show(state.value.plansErrorMessage!!)
            navController.popBackStack()
        }
    }

    // The progress dialog follows isLoadingPlans, so it shows only while plans are loading and not
    // during other calls.
    ProgressDialog(state.value.isLoadingPlans, false)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Header row: a back arrow that pops the stack, and the screen title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 14.dp, end = 16.dp, top = 35.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = {
                navController.popBackStack()
            }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
            Text(
                "Free Plan",
                modifier = Modifier.padding(start = 8.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }

        // weight(1f) gives this column the height left under the header. That bounds it, so
        // verticalScroll can scroll the content below.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Current Plan
            if (subscriptionDetail != null) {
                // The whole current-plan card appears only when subscription_detail is non-null.
                // The null check also smart-casts it, which lets the flags further down be read
                // without ?.
                Text(
                    "Your Current Plan",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(bottom = 16.dp),
                    fontFamily = appFontFamily
                )

                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = Color.White,
                    border = BorderStroke(1.5.dp, Color(0xFF2196F3))
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        // SpaceBetween keeps the name and renewal date on the left and pushes the
                        // price to the right edge.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Column {
                                Text(
                                    planName,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = appFontFamily
                                )
                                Text(
                                    "Next Renewal Date: $renewalDate",
                                    fontSize = 12.sp,
                                    color = Color.Gray,
                                    fontFamily = appFontFamily
                                )
                            }
                            Text(
                                planPrice,
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = appFontFamily
                            )
                        }
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = 12.dp),
                            thickness = 0.5.dp
                        )

                        // The feature list is fixed text and is not read from the plan, so every
                        // plan shows the same five lines.
                        val features = listOf(
                            "Ad-free experience",
                            "Premium profile badge",
                            "Early access to new features",
                            "Priority support",
                            "Unlimited messages with other shoppers"
                        )

                        features.forEach {
                            Row(
                                modifier = Modifier.padding(vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = Color(0xFF2196F3)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    it,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = appFontFamily
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(16.dp))
                        // Both flags are integers, and only the exact value 1 counts as set. Any
                        // other value reads as not cancelled or not paused.
                        val isCancelled = subscriptionDetail.is_cancelled == 1
                        val isPaused = subscriptionDetail.is_pause == 1
                        // Cancellation wins over pause: with is_cancelled 1 and is_pause 1 the
                        // label is "Subscription cancelled".
                        val buttonText = when {
                            isCancelled -> "Subscription cancelled"
                            isPaused -> "Resume Autopay"
                            else -> "Pause Autopay"
                        }
                        // The action ignores cancellation. A cancelled plan still never sends it,
                        // because of the guard and the disabled state on the button.
                        val actionType = if (isPaused) {
                            "resume"
                        } else {
                            "pause"
                        }
                        // Clicks are blocked twice: once through enabled and once by the check
                        // inside onClick. Red styling is used for every label, including the
                        // disabled cancelled state.
                        OutlinedButton(
                            onClick = {
                                if (!isCancelled) {
                                    viewModel.pauseResumeSubscription(actionType)
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !isCancelled,
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(0.8.dp, Color.Red),
                            contentPadding = PaddingValues(vertical = 12.dp)
                        ) {
                            Text(
                                buttonText,
                                color = Color.Red,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = appFontFamily
                            )
                        }
                    }
                }
            }


            // Available Free Subscription
            Text(
                "Available Free Subscription",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
                fontFamily = appFontFamily
            )

            // The free subscription card always shows, even when there is no current plan.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = Color.White,
                border = BorderStroke(1.dp, Color(0xFFFFA000))
            ) {
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        Text("Free Subscription", fontWeight = FontWeight.Bold, fontFamily = appFontFamily)
                        // Shows the raw count, so 3 months reads "3 Month(s) of Premium", and 0
                        // reads "0 Month(s) of Premium".
                        Text("$freeMonths Month(s) of Premium", fontSize = 14.sp, fontFamily = appFontFamily)
                    }
                    // Enabled only when freeMonths is above 0. The result of activating arrives
                    // through subscribeSuccessMessage or subscribeErrorMessage.
                    Button(
                        onClick = { viewModel.activateSubscription() },
                        enabled = freeMonths > 0,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF007BFF))
                    ) {
                        Text("Activate", modifier = Modifier.padding(horizontal = 8.dp), fontFamily = appFontFamily)
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // The remaining sections follow in a fixed order with 24dp gaps: features, referral,
            // then legal text.
            FeaturesSection()
            Spacer(modifier = Modifier.height(24.dp))
            ReferFriendSection()
            Spacer(modifier = Modifier.height(24.dp))
            // LegalText gets the navController so it can move to other screens itself.
            LegalText(navController)
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * The preview wraps an empty body in the theme, so it renders none of this screen.
 */
@Preview
@Composable
private fun FreePlanPrev() {
    CouponShareTheme {

    }
}
