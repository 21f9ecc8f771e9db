/*
 * Draws a modal notice that a message went out: a white check in a dark blue circle, a headline, a
 * note and a Done button. The caller owns visibility through showDialog and must clear it in
 * onDismiss, because the dialog never hides itself. Both the Done button and the window's own
 * dismiss request route to that one callback.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.darkBlue

/**
 * Shown after a message went to the nearby users; Done and a dismiss request both call
 * [onDismiss].
 */
@Composable
fun MessageSentDialog(showDialog: Boolean, onDismiss: () -> Unit) {
    // With showDialog false the function returns before Dialog is composed, and leaving
    // composition is what closes the window.
    if (!showDialog) return
    // onDismissRequest fires on back press or a tap outside the card under Dialog's default
    // properties.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(
                modifier = Modifier.padding(start = 20.dp, top = 22.dp, end = 20.dp, bottom = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 64dp filled circle holding a 34dp icon, centred by contentAlignment.
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .background(darkBlue, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // No content description, since the headline below carries the meaning.
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(34.dp),
                        tint = Color.White
                    )
                }
                Text(
                    text = "Message sent to nearby users.",
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
                // No top padding, so it sits right under the headline; the 20sp lineHeight spaces
                // out wrapped lines.
                Text(
                    text = "You'll be notified if any responses are received. Thank you.",
                    color = Color(0xFF686868),
                    fontSize = 14.sp,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
                Spacer(modifier = Modifier.height(20.dp))
                Button(
                    onClick = onDismiss,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = darkBlue),
                    content = ComposableSingletonsMessageSentDialogKt.doneLabel
                )
            }
        }
    }
}

/**
 * IDE preview only; it renders the shared messageSentDialogPreview content and is called nowhere
 * in this file.
 */
@Preview
@Composable
private fun MessageSentDialogPreview() {
    ComposableSingletonsMessageSentDialogKt.messageSentDialogPreview()
}
