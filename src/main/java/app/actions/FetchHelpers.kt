/*
 * Groups shared easings, a tween spec and two helpers. One helper runs a scroll and turns the
 * consumed total into a size; the other builds the scrollable text modifier.
 */
package app.actions

import androidx.compose.ui.Modifier
import basics.MutationPriority
import basics.ScrollBlock
import basics.SpecLambda
import geometry.SizeValue
import interaction.InteractionTracker
import kotlin.jvm.internal.Ref
import text.TextFieldLayoutState

object FetchHelpers {

    @JvmField
    val tweenSpec = SpecLambda(27)

    /** Runs a scroll of [source] with [duration] and returns the consumed amount converted by [source]. */
    @JvmStatic
    suspend fun animateSize(
        source: ScrollLogic,
        duration: Long
    ): SizeValue {
        // The scroll block accumulates the consumed amount into this ref, which is read only after
        // scroll returns.
        val consumed = Ref.LongRef()
        source.scroll(MutationPriority.Default, ScrollBlock(source, duration, consumed, null, 2))
        val result = source.toOffset(consumed.element)
        return SizeValue(result)
    }

    @JvmField
    val sizeEasing = SizeEasing()

    @JvmField
    val fadeEasing = FadeEasing()

    @JvmField
    val bounceEasing = BounceEasing()

    /**
     * Passes its arguments unchanged, in the same order, to the modifier's constructor.
     */
    @JvmStatic
    fun createModifier(
        zIndex: TextFieldLayoutState,
        offset: Orientation,
        interpolator: Boolean,
        clip: Boolean,
        bounds: InteractionTracker
    ): Modifier = ScrollableTextModifier(zIndex, offset, interpolator, clip, bounds)
}
