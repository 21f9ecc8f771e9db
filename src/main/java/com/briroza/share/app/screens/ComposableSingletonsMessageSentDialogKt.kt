/*
 * Keeps a preview of the message-sent dialog and its button label as lambdas that are created once
 * and shared.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.briroza.share.app.ui.theme.appFontFamily

// Stateless composable lambdas shared by MessageSentDialog.
internal object ComposableSingletonsMessageSentDialogKt {
    /**
     * Passes true and a no-op trailing lambda, so any callback the dialog fires has no effect
     * here.
     */
    internal val messageSentDialogPreview: @Composable () -> Unit = {
        MessageSentDialog(true) { }
    }

    /**
     * The RowScope receiver fits a button content slot, and the label is a literal rather than a
     * string resource.
     */
    internal val doneLabel: @Composable RowScope.() -> Unit = {
        Text("Done", color = Color.White, fontSize = 15.sp, fontFamily = appFontFamily, fontWeight = FontWeight.SemiBold)
    }
}
