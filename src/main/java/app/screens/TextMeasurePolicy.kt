/*
 * Measures text for a layout node, reusing the stored TextLayoutResult's MultiParagraph when the
 * new input still matches it and otherwise laying out a fresh one from the holder's text delegate.
 * A changed result is published to the holder's state and passed to onMeasured, and a relayout is
 * then requested. The node's size comes from a packed Long and its baselines from the result. Max
 * intrinsic width comes from the delegate's paragraph intrinsics, which layoutIntrinsics must fill
 * first.
 */
package app.screens

import input.OffsetMapping
import input.TextFieldValue
import layout.IntrinsicMeasurable
import layout.IntrinsicMeasureScope
import layout.Measurable
import layout.MeasurePolicy
import layout.MeasureResult
import layout.MeasureScope
import layout.firstBaseline
import layout.lastBaseline
import nav.clamp
import sizing.constraintsOf
import snapshots.Snapshots
import text.MultiParagraph
import text.TextLayoutInput
import text.TextLayoutResult
import unit.Constraints
import unit.Density
import unit.constrain

/**
 * A measure policy to resolve paragraphs and measure a [MultiParagraph] that will be drawn.
 */
class TextMeasurePolicy(
    val state: TextLayoutHolder,
    val onMeasured: (TextLayoutResult) -> Unit,
    val fontResolver: TextFieldValue,
    val textDelegate: OffsetMapping,
    val density: Density,
    val maxLines: Int
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read the previous layout result without recording a snapshot read.
        val snapshot = Snapshots.currentSnapshot()
        val readObserver = snapshot?.readObserver
        // restoreNonObservable needs the snapshot returned here, and the finally block restores it
        // even when reading layoutResult throws.
        val previousSnapshot = Snapshots.makeCurrentNonObservable(snapshot)
        val previousProxy = try {
            state.layoutResult
        } finally {
            Snapshots.restoreNonObservable(snapshot, previousSnapshot, readObserver)
        }
        // With no stored proxy, or a proxy with no value, previousResult is null and a fresh
        // layout is always built.
        val previousResult = previousProxy?.value
        val delegate = state.textDelegate
        val direction = layoutDirection
        val overflow = delegate.overflow
        val softWrap = delegate.softWrap
        val lineLimit = delegate.maxLines
        val textLayoutResult = run {
            if (previousResult != null) {
                val multiParagraph = previousResult.multiParagraph
                val previousInput = previousResult.layoutInput
                // The previous result is reused while its fonts are still resolved and its input matches.
                if (!multiParagraph.intrinsics.a()) {
                    // Width bounds are compared only when the width was not laid out unbounded:
                    // with softWrap off and overflow not 2 the fresh path uses Int.MAX_VALUE, so
                    // only minWidth has to match.
                    if (previousInput.text == delegate.text &&
                        previousInput.style.hasSameLayoutAttributes(delegate.style) &&
                        previousInput.placeholders == delegate.placeholders &&
                        previousInput.maxLines == lineLimit &&
                        previousInput.softWrap == softWrap &&
                        previousInput.overflow == overflow &&
                        previousInput.density == delegate.density &&
                        previousInput.layoutDirection == direction &&
                        previousInput.fontFamilyResolver == delegate.fontFamilyResolver &&
                        constraints.minWidth == previousInput.constraints.minWidth &&
                        (!softWrap && overflow != 2 ||
                            constraints.maxWidth == previousInput.constraints.maxWidth &&
                            constraints.maxHeight == previousInput.constraints.maxHeight)
                    ) {
                        // Style comes from the delegate because it only had to share layout
                        // attributes, and the new constraints are stored so the next comparison
                        // uses them.
                        val layoutInput = TextLayoutInput(
                            previousInput.text,
                            delegate.style,
                            previousInput.placeholders,
                            previousInput.maxLines,
                            previousInput.softWrap,
                            previousInput.overflow,
                            previousInput.density,
                            previousInput.layoutDirection,
                            previousInput.fontFamilyResolver,
                            constraints
                        )
                        // Size packs width into the high 32 bits and height into the low 32, e.g.
                        // width 120.3 and height 40.2 give (121 shl 32) or 41 before constrain.
                        val width = multiParagraph.width.ceilToInt()
                        val size = constraints.constrain(
                            multiParagraph.height.ceilToInt().toLong() and 0xffffffffL or (width.toLong() shl 32)
                        )
                        return@run TextLayoutResult(layoutInput, multiParagraph, size)
                    }
                }
            }
            delegate.layoutIntrinsics(direction)
            val minWidth = constraints.minWidth
            // Width is left unbounded when the text cannot wrap and overflow is not 2, or when the
            // constraints have no bounded width.
            var maxWidth = if (!softWrap && overflow != 2 || !constraints.hasBoundedWidth) {
                Int.MAX_VALUE
            } else {
                constraints.maxWidth
            }
            // Non-wrapping text with overflow 2 is limited to one line; otherwise the delegate's
            // maxLines applies.
            val lines = if (!softWrap && overflow == 2) 1 else lineLimit
            // When min and max differ, maxWidth shrinks to the rounded-up value of c(), held
            // within minWidth..maxWidth, e.g. 120.4 with bounds 0..300 gives 121.
            if (minWidth != maxWidth) {
                val intrinsics = delegate.paragraphIntrinsics
                    ?: throw IllegalStateException("layoutIntrinsics must be called first")
                maxWidth = clamp(intrinsics.c().ceilToInt(), minWidth, maxWidth)
            }
            val intrinsics = delegate.paragraphIntrinsics
                ?: throw IllegalStateException("layoutIntrinsics must be called first")
            val paragraphConstraints = constraintsOf(0, maxWidth, 0, constraints.maxHeight)
            val multiParagraph = MultiParagraph(intrinsics, paragraphConstraints, lines, delegate.overflow)
            val size = constraints.constrain(
                (multiParagraph.width.ceilToInt().toLong() shl 32) or
                    (multiParagraph.height.ceilToInt().toLong() and 0xffffffffL)
            )
            // The input records the delegate's own maxLines and the full incoming constraints,
            // which are the values the reuse check compares on the next pass.
            val layoutInput = TextLayoutInput(
                delegate.text,
                delegate.style,
                delegate.placeholders,
                delegate.maxLines,
                delegate.softWrap,
                delegate.overflow,
                delegate.density,
                direction,
                delegate.fontFamilyResolver,
                constraints
            )
            TextLayoutResult(layoutInput, multiParagraph, size)
        }

        val size = textLayoutResult.size
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        // Publishing runs only when the result differs from the previous one by equals; the new
        // proxy keeps the previous coordinates, and the stale flag is cleared before onMeasured
        // and the relayout request.
        if (previousResult != textLayoutResult) {
            state.textLayoutResultState.value =
                TextLayoutResultProxy(textLayoutResult, previousProxy?.coordinates)
            state.isLayoutStale = false
            onMeasured(textLayoutResult)
            requestLayout(state, fontResolver, textDelegate)
        }

        // Only when this policy's own maxLines is 1 is the first line's bottom, rounded up,
        // converted with density.toDp into widthState; otherwise 0 is converted.
        val lineBottom = if (maxLines == 1) {
            textLayoutResult.multiParagraph.lineBottom(0).ceilToInt()
        } else {
            0
        }
        state.widthState.value = this@TextMeasurePolicy.density.toDp(lineBottom)
        // Baselines are rounded to the nearest pixel, e.g. 12.5 becomes 13, and the placement
        // block is empty, so no children are placed.
        return layout(
            width,
            height,
            mapOf(
                firstBaseline to Math.round(textLayoutResult.firstBaseline),
                lastBaseline to Math.round(textLayoutResult.lastBaseline)
            )
        ) {}
    }

    /**
     * Runs layoutIntrinsics for the current direction and returns the ceiling of intrinsics.c(),
     * ignoring measurables and height.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val delegate = state.textDelegate
        delegate.layoutIntrinsics(layoutDirection)
        val intrinsics = delegate.paragraphIntrinsics
            ?: throw IllegalStateException("layoutIntrinsics must be called first")
        return intrinsics.c().ceilToInt()
    }
}
