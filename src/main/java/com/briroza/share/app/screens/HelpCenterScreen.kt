/*
 * Collects an email and a message in local remembered text state and passes both to
 * HelpViewModel.onSubmitClick when the button is tapped. The view model's uiState drives
 * everything after that. A blocking progress dialog shows while the state is Loading. An effect
 * reacts to Success or Failure by showing a snackbar and calling resetState. Only Success also
 * pops this screen off the local back stack, so after a failure the typed text stays in place for
 * another try.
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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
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
import com.briroza.share.app.utils.ProgressDialog
import com.briroza.share.app.viewModels.HelpViewModel

/**
 * Contact form: an email and a message sent to contactus. A sent message returns to the previous
 * page.
 */
@Composable
fun HelpCenterScreen(
    localNavController: NavController,
    viewModel: HelpViewModel = hiltViewModel()
) {
    // Held with remember inside this destination, so the text survives recomposition but is
    // dropped when the screen is popped; nothing reaches the view model until submit.
    var email by remember { mutableStateOf("") }
    var message by remember { mutableStateOf("") }
    // Collection runs only while the lifecycle is at least STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val backIcon = painterResource(R.drawable.ic_back)
    // Built once here and passed to both fields, so their focused and resting borders match.
    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = Color(0xFF0272CF),
        unfocusedBorderColor = Color(0xFFD5DCD5)
    )

    // Visible exactly while uiState is Loading.
    ProgressDialog(uiState is UIState.Loading, false)

    // Keyed on uiState, so the block restarts only when the view model publishes a different
    // state; Loading and any other state fall to the else branch and do nothing.
    LaunchedEffect(uiState) {
        // uiState is a delegated property and cannot be smart-cast, so it is copied into state
        // first to reach data and throwable.
        when (val state = uiState) {
            is UIState.Success -> {
                // The success text is the response's message, shown in successGreen; the failure
                // branch below uses the snackbar's default colour.
                AppSnackBarController.show(state.data.message, successGreen)
                viewModel.resetState()
                // Navigation comes after resetState, so the outcome is handed back before this
                // screen leaves composition.
                localNavController.popBackStack()
            }
            is UIState.Failure -> {
                // A null throwable and a throwable with no message both fall back to the fixed
                // text, and the screen stays open.
                AppSnackBarController.show(state.throwable?.message ?: "Something went wrong")
                viewModel.resetState()
            }
            else -> Unit
        }
    }

    // Scrolls the whole form, so the 180dp message box and the button stay reachable on short
    // screens.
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
            // Back pops without submitting, which discards whatever was typed.
            IconButton(onClick = { localNavController.popBackStack() }) {
                // Unspecified tint keeps the drawable's own colours instead of the content colour.
                Icon(painter = backIcon, contentDescription = "Back", tint = Color.Unspecified)
            }
            Spacer(Modifier.width(4.dp))
            Text(
                text = "Help Center",
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }

        Column(Modifier.padding(horizontal = 20.dp)) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = "Have a question or a problem? Write to us and we will get back to you by email.",
                color = Color(0xFF7E7E7E),
                fontSize = 14.sp,
                lineHeight = 20.sp,
                fontFamily = appFontFamily
            )
            Spacer(Modifier.height(24.dp))
            // One line with an email keyboard; ImeAction.Next shows a Next key rather than Done.
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = ComposableSingletonsHelpCenterScreenKt.emailPlaceholder,
                leadingIcon = ComposableSingletonsHelpCenterScreenKt.emailIcon,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                shape = RoundedCornerShape(10.dp),
                colors = fieldColors
            )
            Spacer(Modifier.height(16.dp))
            // Not single-line and fixed at 180dp, so longer text scrolls inside the field.
            OutlinedTextField(
                value = message,
                onValueChange = { message = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp),
                placeholder = ComposableSingletonsHelpCenterScreenKt.messagePlaceholder,
                shape = RoundedCornerShape(10.dp),
                colors = fieldColors
            )
            Spacer(Modifier.height(32.dp))
            // Both strings go over exactly as typed; no trimming or checks happen on this screen.
            Button(
                onClick = { viewModel.onSubmitClick(email, message) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0272CF)),
                content = ComposableSingletonsHelpCenterScreenKt.submitLabel
            )
        }
    }
}
