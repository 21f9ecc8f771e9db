/*
 * Keeps three password texts in local state and passes them to changePassword only when the button
 * is pressed; all checks happen in the view model. The view model's state drives a progress dialog
 * while loading. It also drives a one-time effect for each result: success shows the message,
 * resets the state and goes back, and failure shows the error and resets. PasswordField is used
 * three times, and each field has its own show-or-hide toggle.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.successGreen
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.AppTextField
import com.briroza.share.app.utils.ProgressDialog
import com.briroza.share.app.viewModels.ChangePassViewModel

/**
 * Current, new and confirmed password; "Update Password" hands them to the view model, which
 * checks them before sending. Success returns to the previous page.
 */
@Composable
fun ChangePasswordScreen(
    localNavController: NavController,
    viewModel: ChangePassViewModel = hiltViewModel()
) {
    // Held with remember, so the texts last across recompositions but not across activity
    // recreation.
    var currentPassword by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // The progress dialog is shown only while the state is Loading.
    ProgressDialog(uiState is UIState.Loading, false)

    // Keyed on the state, so each new result runs this once.
    LaunchedEffect(uiState) {
        when (val state = uiState) {
            is UIState.Success -> {
                AppSnackBarController.show(state.data.message, successGreen)
                // The state is reset before popping, so a retained view model does not replay this
                // success if the screen is opened again.
                viewModel.resetState()
                localNavController.popBackStack()
            }
            is UIState.Failure -> {
                AppSnackBarController.show(state.throwable?.message ?: "Something went wrong")
                // Resetting after a failure means a second identical failure still reaches the
                // effect as a new value.
                viewModel.resetState()
            }
            else -> Unit
        }
    }

    // Scrolls, so the button stays reachable when the fields and the keyboard take more than the
    // screen height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(Modifier.height(35.dp))
        Row(
            modifier = Modifier.padding(horizontal = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Goes back without sending anything.
            IconButton(
                onClick = { localNavController.popBackStack() },
                content = ComposableSingletonsChangePasswordScreenKt.backIcon
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = "Change Password",
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }
        Spacer(Modifier.height(24.dp))

        Column(Modifier.padding(horizontal = 20.dp)) {
            PasswordField("Current Password", "Enter current password", currentPassword) {
                currentPassword = it
            }
            PasswordField("New Password", "Enter new password", newPassword) { newPassword = it }
            PasswordField("Confirm Password", "Confirm new password", confirmPassword) {
                confirmPassword = it
            }
            Spacer(Modifier.height(16.dp))
            // Sends the raw texts as typed; for example, a confirm text that differs from the new
            // one is still passed on for the view model to reject.
            Button(
                onClick = { viewModel.changePassword(currentPassword, newPassword, confirmPassword) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0272CF)),
                content = ComposableSingletonsChangePasswordScreenKt.updatePasswordLabel
            )
        }
    }
}

/**
 * A labelled masked field whose eye icon shows or hides the typed text.
 */
@Composable
private fun PasswordField(
    label: String,
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit
) {
    // Each PasswordField call keeps its own flag, which starts false, so every field begins
    // masked.
    var visible by remember { mutableStateOf(false) }
    // There is no container here: the label, field and spacer stack straight into the caller's
    // Column.
    Text(
        text = label,
        color = Color.Black,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = appFontFamily
    )
    Spacer(Modifier.height(8.dp))
    AppTextField(
        value = value,
        onValueChange = onValueChange,
        placeholder = placeholder,
        modifier = Modifier.fillMaxWidth(),
        leadingIcon = painterResource(R.drawable.ic_password),
        trailingIcon = {
            IconButton(onClick = { visible = !visible }) {
                // The open-eye icon shows while the text is visible; an Unspecified tint keeps the
                // drawable's own colours.
                Icon(
                    painter = painterResource(if (visible) R.drawable.ic_eye_open else R.drawable.ic_password_hide),
                    tint = Color.Unspecified,
                    contentDescription = if (visible) "Hide password" else "Show password"
                )
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation()
    )
    // Sets the gap before the next field or button.
    Spacer(Modifier.height(20.dp))
}
