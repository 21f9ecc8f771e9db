/*
 * Shows the user's saved payment cards, lets them pick one, and starts a subscription payment with
 * it. PaymentMethodScreen reads card-list and delete states from StripeViewModel and subscription
 * state from SubscriptionViewModel. It fetches cards on entry, keeps the chosen card id in local
 * state, and passes that id with the plan type to subscribe. Client secrets sent by the
 * subscription view model go to a Stripe PaymentLauncher, whose results go back to that same view
 * model. The resulting success or error message is shown once and then cleared. SavedCardItem
 * draws one card and reports taps on the card and on its remove badge back to the caller.
 */
package com.briroza.share.app.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.responseModel.CardData
import com.briroza.share.app.routes.AddCard
import com.briroza.share.app.routes.Chat
import com.briroza.share.app.ui.theme.brandBlue
import com.briroza.share.app.ui.theme.lightBlueBg
import com.briroza.share.app.ui.theme.successGreen
import com.briroza.share.app.ui.theme.textDark
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.ProgressDialog
import com.briroza.share.app.viewModels.StripeViewModel
import com.briroza.share.app.viewModels.SubscriptionViewModel
import com.stripe.android.PaymentConfiguration
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.rememberPaymentLauncher

@Composable
fun PaymentMethodScreen(
    planType: String? = "",
    navController: NavHostController,
    viewModel: StripeViewModel = hiltViewModel(),
    viewModelSubscription: SubscriptionViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The card-list state drives the accordion content below, while the delete state only drives a
    // progress dialog and a failure snackbar; the two flows are collected separately, so a
    // deletion does not itself change what the list shows.
    val cardsState by viewModel.getCardsState.collectAsStateWithLifecycle()
    val deleteCardState by viewModel.deleteCardState.collectAsStateWithLifecycle()

    val subscriptionState by viewModelSubscription.uiState.collectAsStateWithLifecycle()

    // UI Logic States
    var expanded by remember { mutableStateOf(true) }
    // expanded starts true, so the list is open at first and the down arrow is turned 180 degrees
    // to point up; collapsing animates it back to 0.
    val arrowAngle by animateFloatAsState(if (expanded) 180f else 0f)

    // State to track which card ID is currently selected (null = none)
    var selectedCardId by remember { mutableStateOf<String?>(null) }

    // --- STRIPE PAYMENT LAUNCHER ---
    // Results of Stripe payment confirmations are passed on to the subscription view model
    val publishableKey = PaymentConfiguration.getInstance(context).publishableKey
    // Both values come from the app-wide PaymentConfiguration, so it has to be initialized before
    // this screen is composed.
    val stripeAccountId = PaymentConfiguration.getInstance(context).stripeAccountId

    // The launcher is remembered across recompositions. The callback is remembered per
    // subscription view model, so it keeps the same instance instead of being rebuilt on each
    // recomposition.
    val paymentLauncher = rememberPaymentLauncher(
        publishableKey = publishableKey,
        stripeAccountId = stripeAccountId,
        callback = remember(viewModelSubscription) {
            PaymentLauncher.PaymentResultCallback { result ->
                viewModelSubscription.onStripeResult(result)
            }
        }
    )

    // Initial Fetch: Get saved cards from your backend
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs each time the screen enters composition, which includes coming
        // back from AddCard, so a newly added card gets fetched.
        viewModel.fetchSavedCards()
    }

    // Hand client secrets emitted by the subscription flow to the Stripe payment launcher
    LaunchedEffect(Unit) {
        // This collector runs for as long as the screen stays composed. Each secret makes the
        // launcher handle that PaymentIntent's next action, such as card authentication, and the
        // outcome comes back through the callback above.
        viewModelSubscription.launchStripeEvent.collect { clientSecret ->
            paymentLauncher.handleNextActionForPaymentIntent(clientSecret)
        }
    }

    // Handle Subscription Success Logic
    LaunchedEffect(subscriptionState.subscribeSuccessMessage) {
        // The effect restarts whenever the success message changes, and a null message does
        // nothing.
        subscriptionState.subscribeSuccessMessage?.let { message ->
            AppSnackBarController.show(message = message, background = successGreen)
            // The message is cleared before leaving, so the snackbar and the navigation happen
            // once for each message.
            viewModelSubscription.clearSubscribeMessages()
            // Chat is pushed on top of this screen without popping it, so Back from Chat returns
            // here.
            navController.navigate(Chat)
        }
    }

    // Handle Subscription Error Logic
    LaunchedEffect(subscriptionState.subscribeErrorMessage) {
        subscriptionState.subscribeErrorMessage?.let { message ->
            AppSnackBarController.show(message = message)
            // Clearing lets a later failure with the same text show again instead of leaving the
            // key unchanged.
            viewModelSubscription.clearSubscribeMessages()
        }
    }

    // Loading Indicator for Subscription
    if (subscriptionState.isSubscribing) {
        // The dialog shows only while a subscription request is in flight; the payment button is
        // also disabled during that time.
        ProgressDialog(visible = true, false)
    }

    // Handle Card Deletion UI Logic
    when (deleteCardState) {
        is UIState.Loading -> { ProgressDialog(visible = true, false) }
        is UIState.Success -> { ProgressDialog(visible = false) }
        is UIState.Failure -> {
            ProgressDialog(visible = false)
            // The state was read through a delegated property, so it cannot be smart-cast and
            // needs an explicit cast. When the throwable or its message is null, the fallback text
            // is used.
            val msg = (deleteCardState as UIState.Failure).throwable?.message ?: "Delete failed"
            // Keying on the failure state shows the snackbar once for each new failure rather than
            // on every recomposition.
            LaunchedEffect(deleteCardState) {
                AppSnackBarController.show(message = msg)
            }
        }
        else -> {}
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // --- TOP BAR ---
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back only pops the navigation stack; it does not cancel a subscription that is
            // already running.
            Icon(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "Back",
                modifier = Modifier
                    .size(38.dp)
                    .clickable { navController.popBackStack() }
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                "Payment Method",
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }

        // --- ACCORDION HEADER ---
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable { expanded = !expanded }
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.CreditCard,
                    contentDescription = null,
                    tint = textDark
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    "Credit/Debit Card",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // The arrow's rotation follows the animated angle, so it turns smoothly each time the
            // header is tapped.
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.rotate(arrowAngle)
            )
        }

        // --- CARDS LIST ---
        AnimatedVisibility(visible = expanded) {
            Column(
                modifier = Modifier.padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Binding the state to a local val lets Kotlin smart-cast it, which gives direct
                // access to state.data in the Success branch.
                when (val state = cardsState) {
                    is UIState.Loading -> ProgressDialog(visible = true, false)
                    is UIState.Success -> {
                        ProgressDialog(visible = false, false)
                        // The first data is the Success payload and the second is the card list
                        // inside that response.
                        val mCardsList = state.data.data
                        // Preselect the first card when nothing is selected yet
                        LaunchedEffect(mCardsList) {
                            // This fills an empty selection, or one whose card was deleted, and
                            // never overrides a listed card the user picked. Keying on the list
                            // makes it run again whenever a new list arrives, for example after a
                            // refetch, and an empty list leaves the selection null.
                            if (mCardsList.none { it.id == selectedCardId }) {
                                // For example, if the list is [a, b] and b was selected, a new
                                // list of [a, c] no longer holds b, so the selection moves to a.
                                selectedCardId = mCardsList.firstOrNull()?.id
                            }
                        }

                        // Deleting a card only asks the view model to remove it by id; the
                        // selection changes only when a new list arrives and runs the effect
                        // above.
                        mCardsList.forEach { cardItem ->
                            SavedCardItem(
                                cardItem = cardItem,
                                isSelected = selectedCardId == cardItem.id,
                                onCardClick = { selectedCardId = cardItem.id },
                                onDeleteClick = {
                                    viewModel.deleteCard(cardItem.id)
                                }
                            )
                        }
                    }
                    else -> {}
                }
            }
        }

        // --- ADD NEW CARD LINK ---
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            Text(
                text = "+ Add new Card",
                modifier = Modifier.clickable {
                    // The returned list is fetched again when this screen re-enters composition.
                    navController.navigate(AddCard)
                },
                color = brandBlue,
                fontWeight = FontWeight.Medium
            )
        }

        Spacer(modifier = Modifier.height(50.dp))

        // --- SUBSCRIPTION BUTTON ---
        Button(
            onClick = {
                selectedCardId?.let { cardId ->
                    viewModelSubscription.subscribe(planType ?: "1", cardId)
                } ?: AppSnackBarController.show("Please select a payment method first.")
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            enabled = !subscriptionState.isSubscribing && selectedCardId != null,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = brandBlue
            ),
        ) {
            // Pressing the button sends the selected card id with the plan type, and a null plan
            // type is sent as "1". The button stays disabled while a request is running or when no
            // card is selected.
            Text(
                text = "Complete Payment",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Stateless card row: it takes its selected flag from the caller and reports taps through the two
 * callbacks, so both selection and deletion stay with the screen. It reads the image, brand,
 * holder name and last four digits from CardData.
 */
@Composable
fun SavedCardItem(
    cardItem: CardData,
    isSelected: Boolean,
    onCardClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // The Box lets the remove badge overlap the card. The card row is inset 10dp from the top and
    // end, and the 24dp badge sits 3dp in from the Box corner. That puts it between 3dp and 27dp
    // from the corner, so 7dp hangs outside the card edge and 17dp lies over it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Card Container
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, end = 10.dp) // Extra padding for the external remove button
                .clip(RoundedCornerShape(16.dp))
                .background(lightBlueBg)
                .clickable { onCardClick() }
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Card Logo
            AsyncImage(
                model = cardItem.image,
                contentDescription = cardItem.card.brand,
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .padding(8.dp)
            )

            // The details column below takes all remaining width through weight(1f), so long names
            // wrap there instead of pushing out the selection mark.
            Spacer(modifier = Modifier.width(16.dp))

            // Card Details
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = cardItem.billing_details.name,
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // Only the last four digits are shown, joined onto the label text.
                Text(
                    text = "Card Number ending with " + cardItem.card.last4,
                    color = Color.Gray,
                    fontSize = 14.sp
                )
            }

            // Selection UI (Checkbox style)
            if (isSelected) {
                // The selected mark and the unselected spacer are both 28dp, so selecting a card
                // does not shift the text.
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(brandBlue),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "Selected",
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                }
            } else {
                // Empty placeholder to keep layout consistent
                Spacer(modifier = Modifier.size(28.dp))
            }
        }

        // Outside Remove Button
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 3.dp, end = 3.dp) // Position slightly outside the top-right corner
                .size(24.dp)
                .clip(CircleShape)
                .background(Color.Red)
                .clickable { onDeleteClick() },
            contentAlignment = Alignment.Center
        ) {
            // The badge is declared after the row, so it is drawn above the card and receives taps
            // in the overlapping area instead of the card's select click.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Remove Card",
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
    }
}
@Preview(showSystemUi = true)
@Composable
fun PreviewPaymentScreen() {
    // The preview uses the default view models and a bare NavHostController with no graph set.
    PaymentMethodScreen(navController = NavHostController(LocalContext.current))
}
