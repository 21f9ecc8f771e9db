/*
 * Provides composable lambdas for the free-plan screen: a back-arrow icon, an Activate label for a
 * button row, and a preview hosting FreePlanScreen.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.navigation.compose.rememberNavController
import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.appFontFamily

internal object ComposableSingletonsFreePlanScreenKt {
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "Back"
        )
    }

    val activateButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            "Activate",
            fontFamily = appFontFamily
        )
    }

    /**
     * The preview creates its own controller with rememberNavController, kept across
     * recompositions, because FreePlanScreen takes one as its navController argument.
     */
    val freePlanScreenPreview: @Composable () -> Unit = {
        FreePlanScreen(navController = rememberNavController())
    }
}
