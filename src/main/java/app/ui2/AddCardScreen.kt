/*
 * Collects card holder name, card number, CVV and expiry in a form and hands them to
 * `StripeViewModel.addCard` when the button is pressed. The view model drives the rest. Confirm
 * parameters it emits are passed to a Stripe payment launcher, and the launcher's result goes back
 * through `onPaymentResult`. The screen watches `uiState`: it disables the button and shows a
 * spinner while loading, and calls `c()` on the navigator once the state is `PaymentSuccess`.
 * `CardTextField` gives every input the same labelled, single-line outlined style.
 */
package app.ui2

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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.state.PaymentLoading
import app.state.PaymentSuccess
import app.theme.AppFontFamily
import com.briroza.share.app.R
import com.briroza.share.app.viewModels.StripeViewModel
import com.stripe.android.PaymentConfiguration
import com.stripe.android.payments.paymentlauncher.rememberPaymentLauncher
import app.ui2.DigitGroupingTransformation.CardNumber
import app.ui2.DigitGroupingTransformation.ExpiryDate
import w5.y_2

/**
 * Field values live in this composable, and `StripeViewModel` (resolved by Hilt unless a caller
 * passes one in) carries the payment flow.
 */
@Composable
fun AddCardScreen(navController: y_2, model: StripeViewModel = hiltViewModel()) {
    val ctx = LocalContext.current
    // `rememberSaveable` keeps the typed text across configuration changes. Each state holds the
    // raw input, not the grouped form the transformations show.
    val cardHolder = rememberSaveable { mutableStateOf("") }
    val cardNum = rememberSaveable { mutableStateOf("") }
    val cvv = rememberSaveable { mutableStateOf("") }
    val expiry = rememberSaveable { mutableStateOf("") }

    /* Stripe launcher */
    val key = PaymentConfiguration.getInstance(ctx).publishableKey
    // The launcher needs the publishable key from the `PaymentConfiguration` instance, and every
    // result it reports is handed straight back to the view model.
    val launcher = rememberPaymentLauncher(publishableKey = key, stripeAccountId = null) { model.onPaymentResult(it) }
    // Keyed on `Unit`, so it starts once per entry into composition. `collect` suspends for as
    // long as the effect lives, so each params object the view model emits is confirmed, until the
    // screen leaves composition and the collection is cancelled.
    LaunchedEffect(Unit) {
        model.confirmParams.collect { launcher.confirm(it) }
    }

    /* Collect UI state from ViewModel */
    val uiState by model.uiState.collectAsState()
    // Keyed on `uiState`, so it reruns on every new state. Only `PaymentSuccess` triggers `c()`,
    // the same call the back icon makes.
    LaunchedEffect(uiState) {
        if (uiState is PaymentSuccess) navController.c()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .systemBarsPadding()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = "Back",
                    modifier = Modifier
                        .size(38.dp)
                        .clickable { navController.c() }
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    "Add Card",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily
                )
            }
            // Scrolls vertically so the fields and button stay reachable when the keyboard or a
            // small screen cuts off space.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                CardTextField("Name on Card", cardHolder.value, "Enter card name", onValueChange = { cardHolder.value = it })
                // `CardNumber` is a `VisualTransformation`, so it only changes what is drawn.
                // `cardNum` still holds exactly what was typed, and that raw value is what
                // `addCard` receives.
                CardTextField(
                    "Card Number", cardNum.value, "0000 0000 0000 0000",
                    onValueChange = { cardNum.value = it },
                    keyboardType = KeyboardType.Number,
                    visualTransformation = CardNumber
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Both boxes get weight 1, so CVV and Expiry split the row width evenly after
                    // the 16 dp gap.
                    Box(modifier = Modifier.weight(1f)) {
                        CardTextField(
                            "CVV", cvv.value, "123",
                            onValueChange = { cvv.value = it },
                            keyboardType = KeyboardType.Number
                        )
                    }
                    Box(modifier = Modifier.weight(1f)) {
                        CardTextField(
                            "Expiry", expiry.value, "MM/YY",
                            onValueChange = { expiry.value = it },
                            keyboardType = KeyboardType.Number,
                            visualTransformation = ExpiryDate
                        )
                    }
                }
                // Passes the four raw strings as typed. Nothing on this screen checks format or
                // length before the view model sees them.
                Button(
                    onClick = { model.addCard(cardHolder.value, cardNum.value, cvv.value, expiry.value) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    // No new submission while a request is in progress
                    enabled = uiState !is PaymentLoading,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0073CF))
                ) {
                    // The spinner replaces the label for as long as the state stays
                    // `PaymentLoading`, matching the disabled button.
                    if (uiState is PaymentLoading) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White)
                    } else {
                        Text("Add Card", color = Color.White, fontFamily = AppFontFamily)
                    }
                }
            }
        }
    }
}

/**
 * Draws a label above a full-width outlined field with a fixed 56 dp height, white background and
 * a grey border in both focus states. The caller picks the keyboard type and an optional visual
 * transformation.
 */
@Composable
fun CardTextField(
    label: String,
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    Column {
        Text(
            label,
            modifier = Modifier.padding(bottom = 10.dp),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily
        )
        // The field is controlled: it shows only the `value` passed in, so typing has no visible
        // effect unless `onValueChange` writes the new text back to the caller's state.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            enabled = true,
            textStyle = TextStyle(color = Color.Black, fontSize = 16.sp, fontFamily = AppFontFamily),
            placeholder = { Text(hint) },
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(10.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color.Black,
                unfocusedTextColor = Color.Black,
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                cursorColor = Color.Black,
                focusedBorderColor = Color(0xFFD5DCD5),
                unfocusedBorderColor = Color(0xFFD5DCD5)
            )
        )
    }
}
