/*
 * Keyboard action callback that hides the software keyboard when an IME action fires, and does
 * nothing when there is no controller.
 */
package app.ui2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardActionHandler2(
    private val keyboardController: SoftwareKeyboardController?,
    private val type: Int
) :
    (KeyboardActionScope) -> Unit
{
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
