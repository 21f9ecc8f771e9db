/*
 * Holds fixed composable lambdas for the congratulation screen: a close icon drawn from the cross
 * drawable, and a preview that renders CongratulationScreen with an empty trailing lambda.
 */
package com.briroza.share.app.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.briroza.share.app.R

internal object ComposableSingletonsCongratulationScreenKt {
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cross),
            contentDescription = "Close"
        )
    }

    val congratulationScreenPreview: @Composable () -> Unit = {
        CongratulationScreen {
        }
    }
}
