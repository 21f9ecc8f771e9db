/*
 * A styled text input: a rounded 50dp box holds an optional grey leading icon, the editable text
 * with its placeholder, and an optional trailing slot. The caller owns the text: value is what is
 * drawn, and every edit is only reported through onValueChange, so the field changes only when the
 * caller passes the new value back in. Keyboard options and actions, the visual transformation,
 * single-line mode and enabled go straight to BasicTextField unchanged.
 */
package com.briroza.share.app.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briroza.share.app.ui.theme.appFontFamily

/**
 * modifier has no default, so every call site must pass one; the leading icon is a Painter that is
 * always tinted grey, while the trailing slot is any composable drawn as given, so it can carry
 * its own click handling.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier,
    leadingIcon: Painter?,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = true,
    enabled: Boolean = true
) {
    // The height is fixed at 50dp, so with singleLine = false extra lines do not grow the field.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(Color(0xFFFBFAFF), RoundedCornerShape(10.dp))
            .border(1.dp, Color(0xFFD5DCD5), RoundedCornerShape(10.dp))
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Only the middle box is weighted, so it takes whatever width the icons leave, and long
        // text scrolls inside it instead of pushing the trailing slot out of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null leadingIcon skips both the icon and its 8dp end padding, so the text then
            // starts right at the box's 12dp inner padding.
            leadingIcon?.let {
                // Decorative icon, so it has no content description for accessibility services.
                Icon(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp),
                    tint = Color(0xFF9E9E9E)
                )
            }

            // The placeholder sits under the text field in the same box and is shown only while
            // the value is empty. It goes away on the first character.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // The check is on the raw value, so a single space already counts as content: ""
                // shows the placeholder, while " " hides it.
                if (value.isEmpty()) {
                    // Font padding is turned off for the placeholder only; the typed text's style
                    // below keeps the platform default.
                    Text(
                        text = placeholder,
                        color = Color(0xFF727377),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                }

                // BasicTextField draws no decoration of its own, so the box, border and
                // placeholder are the field's whole look. Because it comes after the placeholder
                // in the Box, it is drawn on top and receives the taps. Its text colour is fixed
                // black, so a disabled field looks the same and only stops accepting edits.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    textStyle = TextStyle(color = Color.Black, fontSize = 14.sp, fontFamily = appFontFamily),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation
                )
            }

            // The spacer is added only with a trailing icon, so there is no empty gap at the end
            // otherwise.
            if (trailingIcon != null) {
                Spacer(modifier = Modifier.width(8.dp))
                // The trailing content gets no weight, so it keeps its own width and the text box
                // shrinks to make room for it.
                trailingIcon()
            }
        }
    }
}
