/*
 * Shows an "Add Card" form that collects a cardholder name, card number, CVV and expiry, then
 * passes them to StripeViewModel.startAddCardFlow. Any ConfirmPaymentIntentParams the view model
 * emits on launchStripeEvent are confirmed through a Stripe PaymentLauncher. The launcher's result
 * goes back to the view model through onPaymentLauncherResult. The screen watches saveCardState to
 * show a snackbar, pop back on success, and lock the save button while loading. InputField is the
 * shared labelled text field for all four inputs, and creditCardOffsetTranslator groups card
 * digits in fours with a matching cursor mapping.
 */
package com.briroza.share.app.screens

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.successGreen
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.Logger
import com.briroza.share.app.viewModels.StripeViewModel
import com.stripe.android.PaymentConfiguration
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.rememberPaymentLauncher

/**
 * Field values use rememberSaveable, so typed input survives configuration changes. The Stripe
 * launcher, its result callback and the two effects tie this screen's lifetime to the payment
 * confirmation.
 */
@Composable
fun AddNewCard(navController: NavHostController, model: StripeViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val saveCardState by model.saveCardState.collectAsStateWithLifecycle()
    var nameOnCard by rememberSaveable { mutableStateOf("") }
    var cardNumber by rememberSaveable { mutableStateOf("") }
    var cardCvv by rememberSaveable { mutableStateOf("") }
    var cardExpiry by rememberSaveable { mutableStateOf("") }

    // Reads the key from Stripe's global PaymentConfiguration, so that configuration must already
    // be initialised with this context before this screen composes.
    val publishableKey = PaymentConfiguration.getInstance(context).publishableKey
    val paymentLauncherCallBack =
        remember(model) {
            PaymentLauncher.PaymentResultCallback {
                Logger.e("PaymentResult: $it")
                model.onPaymentLauncherResult(it)
            }
        }
    // The second argument, the Stripe account id, is passed as null.
    val paymentLauncher = rememberPaymentLauncher(publishableKey, null, paymentLauncherCallBack)

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves. Each emitted params object is confirmed by the launcher, and the
    // outcome comes back through the callback above into onPaymentLauncherResult.
    LaunchedEffect(Unit) {
        model.launchStripeEvent.collect { confirmPaymentIntentParams ->
            paymentLauncher.confirm(confirmPaymentIntentParams)
        }
    }

    // Re-runs only when saveCardState changes to a different value. On Success it shows the
    // response message in green and leaves the screen. Loading and any other state do nothing
    // here.
    LaunchedEffect(saveCardState) {
        when (val state = saveCardState) {
            is UIState.Success -> {
                AppSnackBarController.show(
                    state.data.message,
                    successGreen
                )
                navController.popBackStack()
            }

            is UIState.Failure -> {
                // Falls back to the literal "Error" when the throwable is null or has no message.
                AppSnackBarController.show(state.throwable?.message ?: "Error")
            }

            else -> Unit
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = "Back",
                    modifier = Modifier
                        .size(38.dp)
                        .clickable { navController.popBackStack() }
                )

                Spacer(modifier = Modifier.width(10.dp))

                Text(
                    text = "Add Card",
                    fontFamily = appFontFamily,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                InputField(
                    label = "Name on Card",
                    value = nameOnCard,
                    placeholder = "Enter card name",
                    onValueChange = {
                        nameOnCard = it
                    }
                )

                // Only the raw characters are stored, capped at 16. CreditCardFilter changes what
                // is displayed, not cardNumber.
                InputField(
                    label = "Card Number",
                    value = cardNumber,
                    placeholder = "0000 0000 0000 0000",
                    onValueChange = {
                        if (it.length <= 16) cardNumber = it
                    },
                    keyboardType = KeyboardType.Number,
                    visualTransformation = CreditCardFilter
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier.weight(1f)
                    ) {
                        // Accepts up to 4 characters. The only check on submit is that the value
                        // is non-empty.
                        InputField(
                            label = "CVV",
                            value = cardCvv,
                            placeholder = "123",
                            onValueChange = {
                                if (it.length <= 4) cardCvv = it
                            },
                            keyboardType = KeyboardType.Number
                        )
                    }

                    Box(
                        modifier = Modifier.weight(1f)
                    ) {
                        // The raw value is up to four digits, for example "0827". ExpiryDateFilter
                        // only affects how they are displayed.
                        InputField(
                            label = "Expiry",
                            value = cardExpiry,
                            placeholder = "MM/YY",
                            onValueChange = {
                                if (it.length <= 4) cardExpiry = it
                            },
                            keyboardType = KeyboardType.Number,
                            visualTransformation = ExpiryDateFilter
                        )
                    }
                }

                // Checks run in order and stop at the first failure, so only one snackbar message
                // is shown per tap.
                Button(
                    onClick = {
                        if (nameOnCard.isEmpty()) {
                            AppSnackBarController.show("Enter name on card")
                        } else if (cardNumber.isEmpty()) {
                            AppSnackBarController.show("Enter card number")
                        } else if (cardCvv.isEmpty()) {
                            AppSnackBarController.show("Enter card cvv")
                        } else if (cardExpiry.length != 4) {
                            AppSnackBarController.show("Enter Date MM/YY")
                        } else {
                            // Expiry is stored as MMYY digits
                            val month = cardExpiry.take(2).toIntOrNull()
                            // For "0827", month is 8 and year is 27. Either part becomes null if
                            // it contains a non-digit, for example "08/7".
                            val year = cardExpiry.takeLast(2).toIntOrNull()
                            if (month == null || year == null) {
                                AppSnackBarController.show("Invalid Date")
                            } else {
                                // The year is sent as four digits, so 27 becomes 2027. The card
                                // number is sent unspaced, exactly as stored.
                                model.startAddCardFlow(
                                    cardNumber,
                                    nameOnCard,
                                    month,
                                    year + 2000,
                                    cardCvv
                                )
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    enabled = saveCardState !is UIState.Loading,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0073CF))
                ) {
                    // The button swaps its label for a spinner while the save is in progress,
                    // matching the disabled state above.
                    if (saveCardState is UIState.Loading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = Color.White
                        )
                    } else {
                        Text(text = "Save Card", color = Color.White, fontFamily = appFontFamily)
                    }
                }
            }
        }
    }
}

/**
 * Draws a label above a fixed-height, single-line outlined field with white fill and a constant
 * border colour for both focused and unfocused states. The error state is never shown because
 * isError is fixed to false. Callers own the value and decide in onValueChange whether to accept
 * each edit; the visual transformation only changes what is shown.
 */
@Composable
fun InputField(
    label: String,
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation =
        VisualTransformation.None,
) {
    Column {
        Text(
            text = label,
            modifier = Modifier.Companion.padding(bottom = 10.dp),
            color = Color.Companion.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Companion.Medium,
            fontFamily = appFontFamily
        )

        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.Companion
                .fillMaxWidth()
                .height(56.dp),
            enabled = enabled,
            textStyle = TextStyle(
                color = Color.Companion.Black,
                fontSize = 16.sp,
                fontFamily = appFontFamily
            ),
            placeholder = {
                Text(
                    text = placeholder,
                    color = Color.Companion.Gray,
                    fontSize = 13.sp,
                    fontFamily = appFontFamily,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            },
            isError = false,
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

/**
 * Renders a 12-digit sample through CreditCardFilter with a no-op change handler, so the preview
 * cannot be edited.
 */
@Preview(showBackground = true)
@Composable
fun InputFieldPreview() {
    InputField(
        label = "Card Number",
        value = "424242424242",
        placeholder = "0000 0000 0000 0000",
        onValueChange = { _ ->

        },
        visualTransformation = CreditCardFilter
    )
}

/**
 * Builds display text that inserts a space after every fourth digit, plus an OffsetMapping so the
 * cursor lands correctly between raw and spaced positions. For example, "123456" displays as "1234
 * 56", and raw offset 5 maps to displayed offset 6.
 */
internal fun creditCardOffsetTranslator(text: AnnotatedString): TransformedText {
    var text = text.text

    // Input longer than 16 characters is cut to 16, so the spaced output is at most 19 characters:
    // 16 digits and 3 spaces.
    if (text.length >= 16) text = text.substring(0, 16)
    var out = ""
    for (i in 0 until text.length) {
        out += text[i]
        // A space follows each fourth digit (indexes 3, 7 and 11) but not index 15, so a full
        // number has no trailing space.
        if (i % 4 == 3 && i != 15) out += " "
    }
    val creditCardOffsetTranslator = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            // Each completed group of four adds one space before later positions. Offset 4 maps to
            // 5 (after "1234 "), and offset 8 maps to 10.
            if (offset <= 3) return offset
            if (offset <= 7) return offset + 1
            if (offset <= 11) return offset + 2
            // Offsets past 16 are clamped to 19, the end of the longest possible spaced text.
            return if (offset <= 16) offset + 3
            else 19
        }

        override fun transformedToOriginal(offset: Int): Int {
            // This is the inverse of the mapping above. Displayed offsets 5 to 9 sit in the second
            // group and lose one space, so 5 maps to 4. Offset 4 (just before the first space)
            // stays 4.
            if (offset <= 4) return offset
            if (offset <= 9) return offset - 1
            if (offset <= 14) return offset - 2
            // Displayed offsets past 19 are clamped to 16, the largest raw length kept by the
            // truncation above.
            return if (offset <= 19) offset - 3 else 16
        }
    }
    return TransformedText(AnnotatedString(out), creditCardOffsetTranslator)
}
