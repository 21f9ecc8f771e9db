/*
 * Calls a() on onAction once per keyboard action, whatever kind holds, then returns Unit. The
 * scope must be a KeyboardActionScope or the cast throws.
 */
package app.ui2

import androidx.compose.foundation.text.KeyboardActionScope

import kotlin.jvm.functions.Function1

class KeyboardActionHandler(
    val onAction: b2.c0_2,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val target = onAction
        val actionScope = scope as KeyboardActionScope
        when (kind) {
            0 -> target.a()
            1 -> target.a()
            2 -> target.a()
            3 -> target.a()
            else -> target.a()
        }
        return Unit
    }
}
