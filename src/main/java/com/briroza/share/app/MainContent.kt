package com.briroza.share.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.navigation.AppNavigator
import com.briroza.share.app.routes.Login
import com.briroza.share.app.routes.NavGraph
import com.briroza.share.app.ui.theme.CouponShareTheme
import com.briroza.share.app.utils.AuthEventManager
import com.briroza.share.app.utils.TopSnackbarHost
import com.briroza.share.app.utils.UserDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The root: the navigation graph under the snackbar host. A logout asked for by a 401 clears the
 * session and opens the sign-in page with the back stack emptied.
 */
@Composable
fun MainContent(
    themeController: AuthEventManager,
    chatController: AppNavigator,
    profileController: UserDataStore
) {
    CouponShareTheme {
        val snackbarHostState = remember { SnackbarHostState() }
        val navController = rememberNavController()
        chatController.navController = navController
        Box(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
            NavGraph(navController, PaddingValues())
            TopSnackbarHost(snackbarHostState)
        }
        LaunchedEffect(navController) {
            themeController.sharedFlow.collect {
                // Handled: a collector started later (a recreated activity) must not sign out again.
                themeController.flow.resetReplayCache()
                profileController.logout()
                // The event comes from an OkHttp thread; the NavController is used on the main thread only.
                withContext(Dispatchers.Main.immediate) {
                    navController.navigate(Login(fromSignOut = true)) {
                        popUpTo(0) { inclusive = true }
                    }
                }
            }
        }
    }
}
