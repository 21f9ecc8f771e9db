/*
 * A sign-in form whose email and password fields feed LoginViewModel.onLoginClick, while a
 * LaunchedEffect keyed on uiState reacts to the result. On success it clears the view model state,
 * stores the returned user and auth token through userDataStore, and then either opens the
 * Congratulation route or shows the server message and calls onLoginClick. On failure it clears
 * the state and shows the error in a snackbar. A progress dialog is shown while the state is
 * Loading. Forgot password and sign up only invoke the lambdas the caller passes in.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.routes.Congratulation
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.darkBlue
import com.briroza.share.app.ui.theme.darkBlue3
import com.briroza.share.app.ui.theme.successGreen
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.AppTextField
import com.briroza.share.app.utils.ProgressDialog
import com.briroza.share.app.viewModels.LoginViewModel
import kotlinx.coroutines.launch

/**
 * navController is used only to open Congratulation. With the default null, the ?. call makes that
 * branch do nothing.
 */
@Composable
fun LoginScreen(
    viewModel: LoginViewModel = hiltViewModel(),
    onForgotPasswordClick: () -> Unit,
    onSignupOnClick: () -> Unit,
    onLoginClick: () -> Unit,
    navController: NavController? = null,
) {
    // collectAsState keeps collecting whenever the screen is composed, regardless of lifecycle.
    val uiState by viewModel.uiState.collectAsState()

    // Email is held with plain remember, so it lasts only as long as this composition. The
    // password and its visibility flag use rememberSaveable and survive activity recreation.
    var email by remember { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    // The keyboard controller can be null, which is why every hide() call goes through ?.
    val controller = LocalSoftwareKeyboardController.current

    // The dialog is tied to the Loading state alone, so it closes as soon as either Success or
    // Failure arrives.
    ProgressDialog(uiState is UIState.Loading, false)

    // The effect restarts for every new uiState value and cancels the previous run. Only the work
    // launched in viewModelScope below outlives that cancellation.
    LaunchedEffect(uiState) {
        when (val state = uiState) {
            is UIState.Success -> {
                val response = state.data
                // resetState is called before the save starts, so this result is handled once.
                // Everything the save and the navigation need is kept in response.
                viewModel.resetState()
                // Saved in viewModelScope, so leaving this screen does not cancel the save; the
                // next screen is opened only once the session is stored.
                viewModel.viewModelScope.launch {
                    // Null fields get defaults before saving: profile becomes "" and
                    // is_subscription becomes 0. The other values are passed exactly as the server
                    // returned them.
                    viewModel.userDataStore.saveUserData(
                        response.data.name,
                        response.data.user_name,
                        response.data.email,
                        response.data.id,
                        response.auth_token,
                        true,
                        response.data.profile ?: "",
                        response.data.is_subscription ?: 0,
                        response.data.dob,
                        response.reportCount,
                        response.data.subscription_plan_id
                    )
                    // Only the value 1 opens the free-week screen; it leads on to Home itself.
                    if (response.data.after_login_popup == 1) {
                        navController?.navigate(Congratulation)
                    } else {
                        AppSnackBarController.show(response.message, successGreen)
                        onLoginClick()
                    }
                }
            }

            is UIState.Failure -> {
                viewModel.resetState()
                // Falls back to a generic message when the failure carries no throwable or the
                // throwable has no message.
                AppSnackBarController.show(state.throwable?.message ?: "Something went wrong")
            }

            is UIState.Loading, UIState.Empty -> Unit
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
            .imePadding()
    ) {
        Spacer(Modifier.height(60.dp))

        Text(
            text = stringResource(R.string.sign_in),
            color = Color.Black,
            fontSize = 25.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )

        Spacer(Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.email),
            color = Color.Black,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(8.dp))
        // The email keyboard type shows the @ key, and ImeAction.Next moves focus to the password
        // field.
        AppTextField(
            value = email,
            onValueChange = { email = it },
            placeholder = stringResource(R.string.enter_your_email),
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = painterResource(R.drawable.ic_email),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email, imeAction = ImeAction.Next
            )
        )

        Spacer(Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.password),
            color = Color.Black,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(8.dp))
        // The trailing icon and visualTransformation both read passwordVisible, so one tap
        // switches the icon and the masking together. The Done action only hides the keyboard; it
        // does not submit the form.
        AppTextField(
            value = password,
            onValueChange = { password = it },
            placeholder = "Enter your password",
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = painterResource(R.drawable.ic_password),
            trailingIcon = {
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    Icon(
                        painter = painterResource(if (passwordVisible) R.drawable.ic_eye_open else R.drawable.ic_password_hide),
                        tint = Color.Unspecified,
                        contentDescription = if (passwordVisible) "Hide password" else "Show password"
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password, imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { controller?.hide() }),
            visualTransformation = if (passwordVisible) VisualTransformation.None
            else PasswordVisualTransformation()
        )

        Spacer(Modifier.height(12.dp))

        // The link is aligned to the end of the column and leaves the reset flow to
        // onForgotPasswordClick.
        Text(
            text = "Forgot Password?",
            modifier = Modifier
                .align(Alignment.End)
                .clickable { onForgotPasswordClick() },
            color = darkBlue,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )

        Spacer(Modifier.height(32.dp))

        // Hides the keyboard, then passes the raw field text to the view model. Nothing here trims
        // or checks the email and password.
        Button(
            onClick = {
                controller?.hide()
                viewModel.onLoginClick(email, password)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(53.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = darkBlue),
            content = ComposableSingletonsSignInScreenKt.`lambda-1618608202`
        )

        Spacer(Modifier.height(16.dp))

        // Sign up skips the view model entirely and only calls onSignupOnClick.
        Button(
            onClick = onSignupOnClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(53.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = darkBlue3),
            content = ComposableSingletonsSignInScreenKt.`lambda-88802207`
        )

        Spacer(Modifier.height(32.dp))
    }
}
