/*
 * Provides the content for two bottom-navigation destinations and a preview. Each route lambda has
 * the receiver and parameter shape that a navigation graph's composable destination expects.
 */
package com.briroza.share.app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// Stateless composable lambdas shared by HomeWithBottomNav.
internal object ComposableSingletonsHomeWithBottomNavKt {
    /**
     * The NavBackStackEntry parameter is unused, so the tab gets no route arguments.
     */
    internal val watchAdsRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WatchAdsTab()
    }

    internal val aboutRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AboutTab()
    }

    /**
     * Creates a new NavHostController from the current Context on every composition, because
     * nothing is remembered here.
     */
    internal val homeWithBottomNavPreview: @Composable () -> Unit = {
        HomeWithBottomNav(NavHostController(LocalContext.current))
    }
}
