/*
 * Shows a blocking loading indicator: a centred white card with a spinning ring that fades in and
 * out as the caller toggles visible. The dialog never closes itself, so the caller must set
 * visible to false when the work ends. The cancelable flag only decides whether a back press or an
 * outside tap reaches the empty dismiss callback.
 */
package com.briroza.share.app.utils

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun ProgressDialog(visible: Boolean,cancelable: Boolean = false) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Dialog(
            onDismissRequest = { /* Dialog can't be dismissed by user */ },
            properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable)
        ) {

            // Fills the dialog window so the 70dp card can be centred in it.
            Box(modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Box(modifier = Modifier
                    .size(70.dp).clip(shape = RoundedCornerShape(10.dp)).background(Color.White),
                    contentAlignment = Alignment.Center) {
                    // At 40dp inside the 70dp card, this leaves a 15dp white margin on every side.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(40.dp),
                        color = Color(0xFFB39856),
                        strokeWidth = 4.dp
                    )
                }
            }


        }
    }
}
@Preview
@Composable
private fun DialogTest() {
    // Preview only; visible is true so the dialog renders.
    ProgressDialog(true)
}
