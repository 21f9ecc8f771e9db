/*
 * Shows a full-screen gradient with the app logo, waits 1.5 seconds, then navigates to home or
 * login depending on the login flag from SplashViewModel. SplashScreen collects that flag as
 * lifecycle-aware state and passes it to SplashScreenContent, which has no view-model reference,
 * so the preview can drive it with a fixed value.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.splashEnd
import com.briroza.share.app.ui.theme.splashStart
import com.briroza.share.app.utils.Logger
import com.briroza.share.app.viewModels.SplashViewModel
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(
    onNavigateToHome: () -> Unit,
    onNavigateToLogin: () -> Unit,
    viewModel: SplashViewModel = hiltViewModel<SplashViewModel>()
) {
    // No initial value is passed, so isLoggedIn is read as a StateFlow and its current value is
    // used on first composition.
    val isLoggedIn by viewModel.isLoggedIn.collectAsStateWithLifecycle()

    SplashScreenContent(
        isLoggedIn = isLoggedIn,
        onNavigateToHome = onNavigateToHome,
        onNavigateToLogin = onNavigateToLogin
    )
}

@Composable
fun SplashScreenContent(
    isLoggedIn: Boolean,
    onNavigateToHome: () -> Unit,
    onNavigateToLogin: () -> Unit
) {
    // This runs in the composable body outside any effect, so it logs on every recomposition.
    Logger.e("UserLoggedInStatus---> $isLoggedIn")
    // Keyed on isLoggedIn: if the flag changes during the wait, this effect is cancelled and a new
    // 1.5 s wait starts, so only the latest value navigates.
    LaunchedEffect(isLoggedIn) {
        delay(1500) // Show splash for 1.5s
        if (isLoggedIn) {
            onNavigateToHome()
        } else {
            onNavigateToLogin()
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    colors = listOf(splashStart, splashEnd)
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_splash_icon),
            contentDescription = "App Logo",
            modifier = Modifier.size(200.dp)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SplashScreenPreview() {
    SplashScreenContent(
        isLoggedIn = false,
        onNavigateToHome = {},
        onNavigateToLogin = {}
    )
}
