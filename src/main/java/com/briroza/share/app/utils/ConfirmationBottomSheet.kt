/*
 * Draws a yes-or-no prompt as a modal bottom sheet whose visibility the caller drives through
 * show. Confirming calls onConfirm and nothing else, while the Cancel button, a swipe down or a
 * tap outside all call onDismiss. The sheet stays composed as long as show is true, so closing it
 * after either choice is up to the caller.
 */
package com.briroza.share.app.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briroza.share.app.ui.theme.appFontFamily

/**
 * A confirmation sheet (the ConfirmDialog of app/data/SharedComponents.kt): icon, title,
 * description, a positive button and Cancel. Nothing is drawn while show is false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmationBottomSheet(
    show: Boolean,
    icon: Painter,
    title: String,
    description: String,
    positiveText: String,
    positiveColor: Color,
    cancelText: String = "Cancel",
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The return comes before the sheet state is remembered, so when show turns false that state
    // is dropped as well, and the next showing starts fresh and fully expanded.
    if (!show) return

    // Opens straight to full height instead of stopping half-expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // With dragHandle = null there is no grab bar, but the sheet can still be dragged down, which
    // ends in the same onDismiss call.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
        containerColor = Color.White,
        dragHandle = null
    ) {
        // spacedBy puts the same 16dp gap between every child, so the layout needs no spacers
        // between the icon, texts and buttons.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Color.Unspecified draws the painter in its own colours instead of tinting it with
            // the content colour, and the null description leaves screen readers to announce the
            // title text instead.
            Icon(painter = icon, contentDescription = null, tint = Color.Unspecified)
            Text(
                text = title,
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily
            )
            // Centring keeps the description aligned with the centred column when it wraps onto
            // several lines.
            Text(
                text = description,
                color = Color(0xFF686868),
                fontSize = 14.sp,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
            // positiveColor sets only the button's fill; the label below is always white, whatever
            // colour the caller passes.
            Button(
                onClick = onConfirm,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = positiveColor)
            ) {
                Text(text = positiveText, color = Color.White, fontFamily = appFontFamily)
            }
            // Cancel reaches the same onDismiss as a swipe or an outside tap, so the caller cannot
            // tell those three apart.
            TextButton(onClick = onDismiss) {
                Text(text = cancelText, color = Color.Black, fontFamily = appFontFamily)
            }
        }
    }
}
