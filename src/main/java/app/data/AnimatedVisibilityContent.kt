/*
 * Content lambda that shows an action item with the visible flag and a click handler kept across
 * recompositions.
 */
package app.data

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.callbacks.ComposeLambda
import components.ActionItem
import content.ComposeLambdaWrapper

class AnimatedVisibilityContent(
    val visible: Boolean
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: Composer,
        p3: Int
    ) {
        // The click lambda is remembered per value of [visible].
        val changed = p2.changed(visible)
        var onClick = p2.rememberedValue()
        // A new handler is made only when visible changed or nothing was remembered yet; otherwise
        // the stored one is reused.
        if (changed || onClick === Composer.Empty) {
            onClick = ComposeLambda(18)
            p2.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        ActionItem(
            onClick as () -> Unit,
            ComposeLambdaWrapper(4, visible, visible),
            visibilityContent,
            p2,
            384
        )
    }
}
