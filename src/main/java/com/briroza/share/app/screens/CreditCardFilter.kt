/*
 * Serves as a card-number visual transformation by passing every filter call to
 * creditCardOffsetTranslator.
 */
package com.briroza.share.app.screens

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

object CreditCardFilter : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return creditCardOffsetTranslator(text)
    }
}
