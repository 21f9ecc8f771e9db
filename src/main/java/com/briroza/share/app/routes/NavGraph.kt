/*
 * Builds the app's Compose navigation graph, mapping each typed route object to a screen and
 * handing screens either callbacks or the shared NavHostController so they can move between
 * destinations. Navigation starts at Splash, which leads to Home or Welcome. Welcome leads to
 * Login and Signup, and Login, Congratulation and Splash reach Home while dropping the entries
 * behind them. Route arguments, such as Login's sign-out flag and WebView's title, are read back
 * with toRoute.
 */
package com.briroza.share.app.routes

import android.annotation.SuppressLint
import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.briroza.share.app.screens.CongratulationScreen
import com.briroza.share.app.screens.EditProfileScreen
import com.briroza.share.app.screens.ForgotPasswordScreen
import com.briroza.share.app.screens.HomeWithBottomNav
import com.briroza.share.app.screens.LoginScreen
import com.briroza.share.app.screens.SignUpScreen
import com.briroza.share.app.screens.SplashScreen
import com.briroza.share.app.screens.WebViewScreen
import com.briroza.share.app.screens.WelcomeScreen

@SuppressLint("ContextCastToActivity")
@Composable
fun NavGraph(
    navController: NavHostController,
    paddingValues: PaddingValues,
) {
    NavHost(
        navController = navController,
        startDestination = Splash,
        modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
    ) {
        composable<Splash> {
            SplashScreen(
                {
                    // Removing Splash inclusively means back from Home or Welcome cannot return to
                    // the splash.
                    navController.navigate(Home) {
                        popUpTo<Splash> {
                            inclusive = true
                        }
                    }
                },
                {
                    navController.navigate(Welcome) {
                        popUpTo<Splash> {
                            inclusive = true
                        }
                    }
                },
            )
        }

        composable<Welcome> {
            WelcomeScreen(
                {
                    // Login() takes the route's default arguments, and the empty options block
                    // leaves Welcome on the stack beneath it.
                    navController.navigate(Login()) {}
                },
                {
                    navController.navigate(Signup) {}
                },
                navController,
            )
        }

        composable<Login> { backStackEntry ->
            val login = backStackEntry.toRoute<Login>()
            // A safe cast yields null when the context is not an Activity, and the handler below
            // then does nothing.
            val activity = LocalContext.current as? Activity

            // Back from a login reached by signing out closes the app.
            if (login.fromSignOut) {
                BackHandler {
                    activity?.finish()
                }
            }

            LoginScreen(
                onForgotPasswordClick = {
                    navController.navigate(ForgotPassword)
                },
                onSignupOnClick = {
                    navController.navigate(Signup)
                },
                onLoginClick = {
                    navController.navigate(Home) {
                        // popUpTo(0) with inclusive clears every earlier entry, so Home becomes
                        // the only destination and back leaves the app.
                        popUpTo(0) {
                            inclusive = true
                        }
                    }
                },
                navController = navController,
            )
        }

        composable<Congratulation> {
            CongratulationScreen {
                navController.navigate(Home) {
                    popUpTo(0) {
                        inclusive = true
                    }
                }
            }
        }

        composable<Signup> {
            SignUpScreen(
                onSignInClicked = {
                    navController.navigate(Login())
                },
                onSignupClicked = {
                    navController.navigate(Login())
                },
                navController = navController,
            )
        }

        composable<ForgotPassword> {
            ForgotPasswordScreen(
                {
                    // Both outcomes return to whichever entry opened ForgotPassword.
                    navController.popBackStack()
                },
                {
                    navController.popBackStack()
                },
            )
        }

        composable<Home> {
            HomeWithBottomNav(navController)
        }

        composable<EditProfile> {
            EditProfileScreen(navController)
        }

        composable<WebView> { backStackEntry ->
            val title = backStackEntry.toRoute<WebView>().title

            WebViewScreen(
                title,
                {
                    navController.popBackStack()
                },
            )
        }
    }
}
