/*
 * Shows a payment screen that lists the user's saved cards, lets them pick, remove or add a card,
 * and then pays for a subscription with the picked card. PaymentMethodScreen reads the card list
 * and card-operation state from StripeViewModel, and the subscription progress and result messages
 * from SubscriptionViewModel. It builds a Stripe payment launcher whose results go back to the
 * subscription view model. Pay Now passes arg and the picked card id to subscribe. SavedCardItem
 * draws one card and only reports taps through its two callbacks, so selection state stays in the
 * screen.
 */
package app.ui2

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.data.InfoDialog
import app.data.SnackbarController
import app.ui.theme.CardBackground
import app.ui.theme.IconTint
import app.ui.theme.Primary
import coil3.compose.AsyncImage
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.responseModel.CardData
import com.briroza.share.app.viewModels.StripeViewModel
import com.briroza.share.app.viewModels.SubscriptionViewModel
import com.stripe.android.PaymentConfiguration
import com.stripe.android.payments.paymentlauncher.rememberPaymentLauncher

@Composable
fun PaymentMethodScreen(
    arg: String,
    navController: NavHostController,
    stripeViewModel: StripeViewModel = hiltViewModel(),
    subscriptionViewModel: SubscriptionViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val cardState by stripeViewModel.cardState.collectAsState()
    val value by stripeViewModel.state.collectAsState()
    val state by subscriptionViewModel.state.collectAsState()
    // Whether the saved cards list is expanded
    var showDialog by remember { mutableStateOf(true) }
    // Animates the arrow between 0 and 180 degrees, so it points down while the list is collapsed
    // and up while it is expanded.
    val rotation by animateFloatAsState(if (showDialog) 180f else 0f)
    // Id of the saved card picked for payment
    var deleteMessage by remember { mutableStateOf<String?>(null) }
    // The launcher is built from whatever key and account id PaymentConfiguration was initialised
    // with for this context, and every payment result it reports is forwarded to onPaymentResult.
    val publishableKey = PaymentConfiguration.getInstance(context).publishableKey
    val stripeAccountId = PaymentConfiguration.getInstance(context).stripeAccountId
    val launcher = rememberPaymentLauncher(publishableKey, stripeAccountId) { result ->
        subscriptionViewModel.onPaymentResult(result)
    }
    // Keyed on Unit, so the saved cards are requested once when the screen enters composition, not
    // on each recomposition.
    LaunchedEffect(Unit) {
        stripeViewModel.getSavedCard()
    }
    // Hands the remembered launcher to the subscription view model once, on first composition.
    LaunchedEffect(Unit) {
        subscriptionViewModel.onPaymentSheetResult(launcher)
    }
    // Keyed on the message, so the effect restarts each time a new success message arrives. A null
    // message does nothing; a non-null one is shown, the state is cleared and the screen leaves
    // the back stack.
    LaunchedEffect(state.subscribeSuccessMessage) {
        state.subscribeSuccessMessage?.let { message ->
            SnackbarController.emitMessage(message)
            subscriptionViewModel.clearState()
            navController.popBackStack()
        }
    }
    // Same pattern as the success case, but the screen stays open so the user can retry or pick
    // another card.
    LaunchedEffect(state.subscribeErrorMessage) {
        state.subscribeErrorMessage?.let { message ->
            SnackbarController.emitMessage(message)
            subscriptionViewModel.clearState()
        }
    }
    // This call and the when below can both call InfoDialog in the same composition.
    if (state.isSubscribing) {
        InfoDialog(true)
    }
    // Only Success, Failure and Result change the dialog; any other state leaves it untouched.
    when (value) {
        is UIState.Success -> {
            InfoDialog(true)
        }
        is UIState.Failure -> {
            InfoDialog(false)
            // The cast is needed because value is a delegated property, which Kotlin cannot
            // smart-cast. If the throwable or its message is null, the fallback text is used.
            val message = (value as UIState.Failure<CommonModel>).throwable?.message ?: "Delete failed"
            // Keyed on the failure value, so the snackbar is emitted once per distinct failure
            // rather than on every recomposition.
            LaunchedEffect(value) {
                SnackbarController.emitMessage(message)
            }
        }
        is UIState.Result -> {
            InfoDialog(false)
        }
        else -> {}
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 30.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "Back",
                modifier = Modifier
                    .size(38.dp)
                    .clickable { navController.popBackStack() }
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = "Payment Method",
                style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
            )
        }
        // The whole header row is the tap target that expands or collapses the card list.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable { showDialog = !showDialog }
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.CreditCard, contentDescription = null, tint = IconTint)
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = "Credit/Debit Card",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Icon(
                Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.rotate(rotation)
            )
        }
        androidx.compose.animation.AnimatedVisibility(visible = showDialog) {
            Column {
                // A card shows as selected only when its id equals deleteMessage, so at most one
                // card is selected at a time. Deleting the selected card clears the selection
                // first. This disables Pay Now instead of leaving the id of a removed card ready
                // to be paid with.
                cardState.forEach { card ->
                    SavedCardItem(
                        data = card,
                        selected = deleteMessage == card.id,
                        onCardClick = { deleteMessage = card.id },
                        onDeleteClick = {
                            if (deleteMessage == card.id) deleteMessage = null
                            stripeViewModel.deleteCard(card.id)
                        }
                    )
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // Opens the "add_card" route; this screen gives it no arguments.
            Text(
                text = "+ Add new Card",
                modifier = Modifier.clickable { navController.navigate("add_card") },
                color = Primary,
                fontWeight = FontWeight.Medium
            )
        }
        Spacer(modifier = Modifier.height(50.dp))
        // Enabled only when no subscription is in progress and a card is picked. The let repeats
        // the null check inside the click handler.
        Button(
            onClick = { deleteMessage?.let { subscriptionViewModel.subscribe(arg, it) } },
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            enabled = !state.isSubscribing && deleteMessage != null,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Primary)
        ) {
            Text(text = "Pay Now")
        }
    }
}

/**
 * Draws one saved card with its brand image, billing name and last four digits. Taps on the card
 * body call onCardClick, and taps on the small corner badge call onDeleteClick.
 */
@Composable
fun SavedCardItem(
    data: CardData,
    selected: Boolean,
    onCardClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    val image = data.image
    val brand = data.card.brand
    val name = data.billing_details.name
    // For example, last4 "4242" gives "Card Number ending with 4242".
    val cardNumberText = "Card Number ending with ${data.card.last4}"
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        // The top and end padding of 10dp leave room for the delete badge to overlap the card's
        // corner. Clipping comes before clickable so the ripple follows the rounded shape, and the
        // inner padding comes after it so the padded area is also tappable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, end = 10.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(CardBackground)
                .clickable { onCardClick() }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = image,
                contentDescription = brand,
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .padding(8.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Weight 1f gives the text all the leftover width, which keeps the selection marker
            // pinned to the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = name,
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = cardNumberText,
                    color = Color.Gray,
                    fontSize = 14.sp
                )
            }
            // When the card is not selected, a spacer of the same 28dp size takes the check's
            // place, so the text width does not change when the selection changes.
            if (selected) {
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(Primary),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Filled.Check,
                        contentDescription = "Selected",
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                }
            } else {
                Spacer(modifier = Modifier.size(28.dp))
            }
        }
        // The badge is declared after the row inside the Box, so it is drawn on top and receives
        // taps in its area before the card does.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 3.dp, end = 3.dp)
                .size(24.dp)
                .clip(CircleShape)
                .background(Color.Red)
                .clickable { onDeleteClick() },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                Icons.Filled.Close,
                contentDescription = "Remove Card",
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
    }
}
