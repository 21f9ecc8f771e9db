/*
 * Renders the account sign-up form, sends its field values to SignupViewModel when the button is
 * pressed, and then reacts to the view model's state. Field text is held in local Compose state.
 * Only the two passwords and their visibility toggles use rememberSaveable. uiState is collected
 * as Compose state. Loading shows a progress dialog. Success and Failure both reset the state and
 * show a snackbar, and Success also calls onSignupClicked. A date picker dialog fills in the birth
 * date, and a private helper draws the terms sentence, whose two tagged spans navigate to the
 * WebView route.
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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.routes.WebView
import com.briroza.share.app.ui.theme.CouponShareTheme
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.darkBlue
import com.briroza.share.app.ui.theme.successGreen
import com.briroza.share.app.utils.AppDatePickerDialog
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.AppTextField
import com.briroza.share.app.utils.ProgressDialog
import com.briroza.share.app.utils.SecureConnectionView
import com.briroza.share.app.viewModels.SignupViewModel
import java.time.LocalDate

/**
 * onSignupClicked is not called by the button. It runs only from the LaunchedEffect, after a
 * Success state arrives. navController may be null, and then the terms links do nothing. The
 * default view model comes from hiltViewModel, which scopes it to the nearest ViewModelStoreOwner.
 */
@Composable
fun SignUpScreen(
    viewModel: SignupViewModel = hiltViewModel(),
    onSignInClicked: () -> Unit,
    onSignupClicked: () -> Unit,
    navController: NavController? = null,
) {

    // collectAsState is called without an initial value, so uiState must be a StateFlow. Each new
    // value recomposes the screen and restarts the LaunchedEffect that is keyed on it.
    val uiState by viewModel.uiState.collectAsState()

    // Plain remember keeps these values only across recompositions. They start empty again if the
    // activity is recreated, unlike the rememberSaveable password fields below.
    var fullName by remember { mutableStateOf("") }
    var username by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    // rememberSaveable writes the value into the saved instance state, so the typed password
    // survives configuration changes.
    var password by rememberSaveable { mutableStateOf("") }
    var confirmPassword by rememberSaveable { mutableStateOf("") }
    var referralCode by remember { mutableStateOf("") }
    // When false, the password field is drawn through PasswordVisualTransformation. When true, it
    // is drawn with VisualTransformation.None.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    var confirmPasswordVisible by rememberSaveable { mutableStateOf(false) }

    // dateText is both the label shown in the date box and the birth-date value sent on sign-up.
    // The prompt text is never sent, because the button checks selectedDate first.
    var dateText by remember { mutableStateOf("Select your date of birth") }
    // Set true by tapping the date box and set false again by the dialog's onDismiss callback.
    var showDatePicker by remember { mutableStateOf(false) }
    // Stays null until the picker reports a date. While null, the sign-up call sends an empty
    // birth date instead of dateText.
    var selectedDate by remember { mutableStateOf<LocalDate?>(null) }

    // The dialog gets the current flag and the last selected date. Its result lambda receives a
    // LocalDate and a display string, and both are stored.
    AppDatePickerDialog(showDatePicker, selectedDate, onDismiss = {
        showDatePicker = false
    }) { date, selected ->
        selectedDate = date
        // The picker's string replaces the prompt. It is the exact text later passed to
        // onSignupClick as the birth date.
        dateText = selected
    }

    // Show progress while loading
    ProgressDialog(uiState is UIState.Loading, false)

    // Because the key is uiState, each new state value cancels the running block and starts a new
    // one. Loading, and any state not listed, does nothing here.
    LaunchedEffect(uiState) {
        // uiState is a delegated property, so Kotlin cannot smart-cast it after the is checks.
        // That is why each branch casts it explicitly.
        when (uiState) {
            is UIState.Loading -> Unit

            is UIState.Success<CommonModel> -> {
                viewModel.resetState()
                // The success text comes from the CommonModel carried by the Success state. It is
                // shown in the successGreen colour.
                val message = (uiState as UIState.Success<CommonModel>).data.message
                AppSnackBarController.show(message, successGreen)
                // Runs last, after the snackbar request, so the caller's navigation or follow-up
                // happens once the message has been issued.
                onSignupClicked.invoke()
            }

            is UIState.Failure -> {
                viewModel.resetState()
                // A null throwable and a throwable with a null message both fall back to the
                // generic text. For example, a Failure with no throwable shows "Something went
                // wrong".
                val message = (uiState as UIState.Failure).throwable?.message
                    ?: "Something went wrong"

                // No colour argument is passed, unlike the green success message above.
                AppSnackBarController.show(message)
            }

            else -> Unit
        }
    }

    // The outer column is not scrollable, so the heading column stays fixed while the form column
    // below it scrolls.
    Column {
        Spacer(modifier = Modifier.height(30.dp))

        // Padding is applied only on top and start, so the heading text can run to the right edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(top = 10.dp, start = 20.dp)
        ) {
            Text(
                text = "Create Account",
                color = Color.Black,
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "Sign up to start connecting with shoppers",
                color = Color.Gray,
                fontSize = 13.sp,
                fontFamily = appFontFamily
            )
        }


        // fillMaxSize takes the height left under the heading. imePadding comes after
        // verticalScroll in the chain, so the keyboard inset is added inside the scrolled content
        // and the lower fields can be scrolled above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(horizontal = 20.dp)
                .verticalScroll(state = rememberScrollState())
                .imePadding(), horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(Modifier.height(16.dp))

            // Secure connection header
            SecureConnectionView()
            Spacer(Modifier.height(24.dp))

            Text(
                text = "Full Name",
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(8.dp))
            // ImeAction.Next makes the keyboard's action key move focus on to the following field
            // instead of closing the keyboard.
            AppTextField(
                value = fullName,
                onValueChange = { fullName = it },
                placeholder = "Enter your name",
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = painterResource(R.drawable.ic_full_name),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text, imeAction = ImeAction.Next
                )
            )

            Spacer(Modifier.height(24.dp))

            Text(
                text = "Username",
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(8.dp))
            // Only imeAction is set here, so the keyboard type stays at the KeyboardOptions
            // default.
            AppTextField(
                value = username,
                onValueChange = { username = it },
                placeholder = "Choose a username",
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = painterResource(R.drawable.ic_atherate),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                )
            )

            Spacer(Modifier.height(24.dp))

            Text(
                text = "Email",
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(8.dp))
            // KeyboardType.Email asks the soft keyboard for its email layout. The text itself is
            // not checked here.
            AppTextField(
                value = email,
                onValueChange = { email = it },
                placeholder = "Enter your email",
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = painterResource(R.drawable.ic_email),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email, imeAction = ImeAction.Next
                )
            )

            Spacer(Modifier.height(24.dp))
            Text(
                text = "Date of Birth",
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )

            // The date field below is a styled Box, not an editable input. Its label changes only
            // through the picker callback. Because clickable is placed after padding, taps
            // register inside the 12 dp horizontal inset.
            Spacer(Modifier.height(8.dp))
            // Date of birth picker
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(Color(0xFFFBFAFF), RoundedCornerShape(10.dp))
                    .border(1.dp, Color(0xFFD5DCD5), RoundedCornerShape(10.dp))
                    .padding(start = 12.dp, end = 12.dp)
                    .clickable { showDatePicker = true }, contentAlignment = Alignment.CenterStart
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_calendar),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 8.dp),
                        tint = Color(0xFF9E9E9E)
                    )
                    // weight(1f) gives the label all the width left after the icon. A long date
                    // string is then cut to one ellipsized line instead of pushing past the box.
                    Box(
                        modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart
                    ) {
                        // includeFontPadding = false drops the extra font padding that Android
                        // adds, so the single line sits centred in the 50 dp box.
                        Text(
                            text = dateText,
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        )
                    }
                }
            }

            Spacer(Modifier.height(16.dp))

            // Info banner
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, Color(0xFFBD742F), RoundedCornerShape(10.dp))
                    .background(Color(0XFFFFFAE4), RoundedCornerShape(10.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // The banner is static text and reads no state.
                Text(
                    text = "You must be at least 18 years old to use this app",
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            }

            Spacer(Modifier.height(24.dp))

            Text(
                text = stringResource(R.string.password),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(8.dp))
            // The visibility toggle changes only how the text is drawn. The stored password string
            // is the same either way.
            AppTextField(
                value = password,
                onValueChange = { password = it },
                placeholder = "Enter your password",
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = painterResource(R.drawable.ic_password),
                trailingIcon = {
                    IconButton(onClick = { passwordVisible = !passwordVisible }) {
                        // Color.Unspecified leaves the drawable in its own colours instead of
                        // tinting it with the content colour. The content description names the
                        // action the next tap will perform.
                        Icon(
                            painter = painterResource(if (passwordVisible) R.drawable.ic_eye_open else R.drawable.ic_password_hide),
                            tint = Color.Unspecified,
                            contentDescription = if (passwordVisible) "Hide password" else "Show password"
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password, imeAction = ImeAction.Next
                ),
                visualTransformation = if (passwordVisible) VisualTransformation.None
                else PasswordVisualTransformation()
            )


            // Confirm Password
            Spacer(Modifier.height(24.dp))

            Text(
                text = "Confirm Password",
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(8.dp))
            // This field has its own visibility flag, so the two eye buttons toggle independently.
            // Both raw password strings are passed to onSignupClick.
            AppTextField(
                value = confirmPassword,
                onValueChange = { confirmPassword = it },
                placeholder = "Confirm your password",
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = painterResource(R.drawable.ic_password),
                trailingIcon = {
                    IconButton(onClick = { confirmPasswordVisible = !confirmPasswordVisible }) {
                        Icon(
                            painter = painterResource(if (confirmPasswordVisible) R.drawable.ic_eye_open else R.drawable.ic_password_hide),
                            tint = Color.Unspecified,
                            contentDescription = if (confirmPasswordVisible) "Hide password" else "Show password"
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password, imeAction = ImeAction.Next
                ),
                visualTransformation = if (confirmPasswordVisible) VisualTransformation.None
                else PasswordVisualTransformation()
            )


            Spacer(Modifier.height(24.dp))

            Column(modifier = Modifier.fillMaxWidth()) {
                // The title and the grey "(Optional)" suffix are separate Text nodes in one row,
                // so each can be styled on its own.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = "Add Referral", color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily
                    )
                    Text(
                        text = " (Optional)",
                        color = Color(0xFF7B7B7B),
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                }

                Text(
                    text = "When you join from a referral, you receive 1 week free Premium",
                    color = Color(0xFF7B7B7B),
                    fontSize = 14.sp
                )

                Spacer(Modifier.height(12.dp))

                // The Box supplies the background, border and height that match the date box. The
                // BasicTextField inside it has no decoration of its own.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(Color(0xFFFBFAFF), RoundedCornerShape(10.dp))
                        .border(1.dp, Color(0xFFD5DCD5), RoundedCornerShape(10.dp))
                        .padding(horizontal = 14.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // decorationBox draws the placeholder only while referralCode is empty, then
                    // calls innerTextField. innerTextField must be called exactly once, or the
                    // editable text is not shown.
                    BasicTextField(
                        value = referralCode,
                        onValueChange = { referralCode = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text, imeAction = ImeAction.Done
                        ),
                        singleLine = true,
                        cursorBrush = SolidColor(Color.Black),
                        decorationBox = { innerTextField ->

                            if (referralCode.isEmpty()) {
                                // The placeholder uses the same size and font as the entered text,
                                // so the layout does not shift when the first character is typed.
                                Text(
                                    text = "Enter your referral code",
                                    color = Color(0xFF727377),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = appFontFamily,
                                    style = TextStyle(
                                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                                    )
                                )
                            }

                            innerTextField()
                        }
                    )
                }
            }

            // Terms
            Spacer(Modifier.height(24.dp))
            // navController is passed through so the link spans can navigate. A null controller
            // turns taps on them into no-ops.
            TermsOfServiceText(navController)

            Spacer(Modifier.height(32.dp))


            // The seven arguments go in this order: name, username, email, password, confirmation,
            // birth date, referral. An untouched picker sends "" instead of "Select your date of
            // birth". The referral is trimmed, so "  ABC " becomes "ABC", while the other fields
            // are sent exactly as typed.
            Button(
                onClick = {
                    viewModel.onSignupClick(
                        fullName, username, email, password, confirmPassword, if (selectedDate == null) "" else dateText, referralCode.trim()
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(53.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = darkBlue
                )
            ) { Text("Sign Up") }

            Spacer(Modifier.height(40.dp))

            // The footer row is centred horizontally. Only the "Sign In" text is clickable, and it
            // calls onSignInClicked rather than using navController.
            Row(
                modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Already have an account?"
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "Sign In",
                    modifier = Modifier.clickable { onSignInClicked.invoke() },
                    color = Color(0xFFA1B3C9)
                )
            }

            Spacer(Modifier.height(32.dp))
        }
    }


}

/**
 * Builds one sentence with two tagged spans and turns a tap offset into navigation to the WebView
 * route with the matching title.
 */
@Composable
private fun TermsOfServiceText(
    controller: NavController?
) {
    // Both strings are attached as the values of the two span annotations.
    val termsUrl = "https://example.com/terms"
    val privacyUrl = "https://example.com/privacy"

    // The offsets follow from the appended text. The first 32 characters are the lead-in, "Terms
    // of Service" covers offsets 32 to 47, " and " covers 48 to 52, and "Privacy Policy" covers 53
    // to 66.
    val annotatedText = buildAnnotatedString {

        append("By signing up, you agree to our ")

        // Terms link
        pushStringAnnotation("TOS", termsUrl)
        // withStyle pushes and pops its own colour span, so only the link words are tinted. The
        // annotation pushed before it stays open until the explicit pop.
        withStyle(
            SpanStyle(
                color = Color(0xFFA1B3C9)
            )
        ) {
            append("Terms of Service")
        }
        // Closes the TOS annotation. Without it, " and " and the privacy words would also fall
        // inside the TOS range, and tapping them would open the terms.
        pop()

        append(" and ")

        // Privacy link
        pushStringAnnotation("PP", privacyUrl)
        withStyle(
            SpanStyle(
                color = Color(0xFFA1B3C9)
            )
        ) {
            append("Privacy Policy")
        }
        pop()
    }

    // onClick receives the character offset under the tap. Each lookup uses start = end = offset,
    // which returns only the annotations whose range covers that character.
    ClickableText(
        text = annotatedText,
        style = MaterialTheme.typography.bodyMedium.copy(
            textAlign = TextAlign.Start
        ),
        modifier = Modifier.fillMaxWidth(),
        onClick = { offset ->
            annotatedText.getStringAnnotations(
                tag = "TOS", start = offset, end = offset
            ).firstOrNull()?.let {
                // Only the title string is passed to the WebView route. With a null controller,
                // the ?. call skips navigation.
                controller?.navigate(WebView("Terms of Service"))
            }

            annotatedText.getStringAnnotations(
                tag = "PP", start = offset, end = offset
            ).firstOrNull()?.let {
                controller?.navigate(WebView("Privacy Policy"))
            }
        })
}


/**
 * The preview composes CouponShareTheme with an empty content block, so neither SignUpScreen nor
 * its view model is created at design time.
 */
@Preview(showBackground = true)
@Composable
private fun SignupScreenPreview() {
    CouponShareTheme { }
}
