/*
 * Shows a forgot-password form that collects an email and sends it to
 * ForgotPasswordViewModel.onForgotClick when Submit is pressed. The typed email lives in local
 * Compose state. The view model's uiState flow drives two things: a non-cancelable progress dialog
 * while the state is Loading, and a LaunchedEffect that shows a snackbar on Success or Failure.
 * After either outcome the screen calls viewModel.resetState(), and on Success it passes the email
 * to onSubmitClick. The back arrow only calls onBackClick.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.darkBlue3
import com.briroza.share.app.ui.theme.successGreen
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.AppTextField
import com.briroza.share.app.utils.ProgressDialog
import com.briroza.share.app.viewModels.ForgotPasswordViewModel

/**
 * The viewModel parameter defaults to the Hilt-provided instance, so callers such as the preview
 * pass only the two callbacks.
 */
@Composable
fun ForgotPasswordScreen(
    onBackClick: () -> Unit,
    onSubmitClick: (String) -> Unit,
    viewModel: ForgotPasswordViewModel = hiltViewModel()
) {

    // Held with remember, so the text survives recomposition. It starts empty and is not checked
    // or trimmed here, so onForgotClick and onSubmitClick get exactly what was typed, including an
    // empty string.
    var email by remember { mutableStateOf("") }
    // This can be null when no keyboard controller is available, which is why every hide() call
    // below uses ?.
    val controller = LocalSoftwareKeyboardController.current

    // collect UI state from ViewModel
    val uiState by viewModel.uiState.collectAsState()

    // progress dialog handling
    ProgressDialog(
        visible = uiState is UIState.Loading,
        cancelable = false
    )

    // one-time side effects (snackbar, navigation) based on state
    LaunchedEffect(uiState::class) {
        // The effect is keyed on uiState::class, not on the value, so it restarts only when the
        // state's type changes. Copying uiState into a local val lets the when smart-cast it,
        // because the delegated property cannot be smart-cast. Calling resetState after each
        // outcome lets a later result of the same type register as a change, but only if the reset
        // moves the state to a different class.
        when (val state = uiState) {
            is UIState.Success -> {
                val resp = state.data
                AppSnackBarController.show(resp.message, successGreen)
                viewModel.resetState()
                // This reads email when the effect runs, so it passes the field's current text
                // rather than a copy taken when Submit was tapped.
                onSubmitClick(email)
            }
            is UIState.Failure -> {
                // The fixed message is used when the throwable is null or has no message.
                val msg = state.throwable?.message ?: "Something went wrong"
                AppSnackBarController.show(msg)
                viewModel.resetState()
            }
            is UIState.Loading, UIState.Empty -> Unit // nothing to do while loading or idle
        }
    }

    // Every child except the back button uses 30.dp horizontal padding, so the title, subtitle,
    // label, field and button line up on the same left edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // top spacing below status bar
        Spacer(modifier = Modifier.height(30.dp))

        // back button aligned to start
        IconButton(
            onClick = onBackClick,
            modifier = Modifier.padding(start = 5.dp)
        ) {
            // The content description gives screen readers a label for the icon-only button.
            Icon(
                painter = painterResource(id = R.drawable.ic_back_arrow),
                contentDescription = "Back"
            )
        }

        Spacer(modifier = Modifier.height(14.dp))

        // screen title
        Text(
            text = "Forgot Password",
            modifier = Modifier.padding(horizontal = 30.dp),
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )

        Spacer(modifier = Modifier.height(8.dp))

        // subtitle paragraph
        Text(
            text = "Please enter your registered email address \nto recover your password",
            modifier = Modifier.padding(horizontal = 30.dp),
            color = Color(0xFF939393),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            lineHeight = 20.sp
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Email label then text field (container padding kept identical to title)
        Text(
            text = "Email",
            modifier = Modifier.padding(horizontal = 30.dp),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(modifier = Modifier.height(8.dp))

        // email input field, single-line
        AppTextField(
            value = email,
            onValueChange = { email = it },
            placeholder = "Enter email",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            leadingIcon = painterResource(R.drawable.ic_email),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { controller?.hide() }),
            singleLine = true
        )

        // Below, Submit hides the keyboard before it passes the raw email to the view model. The
        // result comes back only through uiState, never through a return value.
        Spacer(modifier = Modifier.height(32.dp))

        // Submit button - on click call viewModel and hide keyboard
        Button(
            onClick = {
                controller?.hide()
                viewModel.onForgotClick(email)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp)
                .height(52.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = darkBlue3
            )
        ) {
            Text(text = "Submit", style= TextStyle(fontWeight = FontWeight.Medium, color = Color.White, fontSize = 15.sp))
        }

    }
}

@Preview(showBackground = true)
@Composable
private fun ForgotPasswordPreview() {
    // Both callbacks do nothing, so the preview shows only the layout. The view model argument
    // still falls back to its hiltViewModel() default.
    ForgotPasswordScreen({},{})
}
