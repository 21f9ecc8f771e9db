/*
 * Shows up to four typed expiry characters as MM/YY without changing the field's stored value. The
 * offset mapping moves cursor positions across the inserted slash.
 */
package com.briroza.share.app.screens

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

object ExpiryDateFilter : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Limit to 4 characters
        val originalText = text.text.let {
            // Characters past the fourth stay in the value but are never displayed.
            if (it.length >= 4) it.substring(0, 4) else it
        }

        // Build formatted string
        val transformedText = buildString {
            // For example, "1225" becomes "12/25", "12" shows as "12/", and a single "1" gets no
            // slash.
            originalText.forEachIndexed { index, char ->
                append(char)
                if (index == 1) append('/') // insert '/' after second digit
            }
        }

        // Offset mapping between original and transformed text
        val expiryDateOffsetTranslator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                return when {
                    // Offsets 0 and 1 fall before the slash; offset 2 maps to 3 and 4 maps to 5,
                    // and anything beyond 4 is clamped to 5.
                    offset <= 1 -> offset
                    offset <= 4 -> offset + 1 // +1 for '/'
                    else -> 5
                }
            }

            // This is the inverse mapping: offset 3, just after the slash, maps back to 2, and
            // anything past 5 is clamped to 4.
            override fun transformedToOriginal(offset: Int): Int {
                return when {
                    offset <= 2 -> offset
                    offset <= 5 -> offset - 1
                    else -> 4
                }
            }
        }

        return TransformedText(AnnotatedString(transformedText), expiryDateOffsetTranslator)
    }
}
