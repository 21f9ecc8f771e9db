/*
 * Acts as a Function1 that takes a scope object (cast to u2.g1_2), makes a fixed series of calls
 * on it for the placeables given at construction, and returns Unit. The order is topPlaceable at
 * 0,0, the optional start item, the item currently held by centerRef at a position blended by
 * spacing, then startSecondary, centerPlaceable, bottomPlaceable, endSecondary, endPlaceable and
 * lastPlaceable. Vertical values come from availableHeight and spec, and horizontal ones from
 * totalHeight and the n values of neighbouring placeables. Nothing is kept between calls.
 */
package app.flow

import app.flow.n5_2
import kotlin.math.roundToInt

class LayoutMeasureFunction(
    private val spec: n5_2,
    private val totalWidth: Int,
    private val totalHeight: Int,
    private val startPlaceable: u2.h1_2?,
    private val endPlaceable: u2.h1_2?,
    private val startSecondary: u2.h1_2?,
    private val endSecondary: u2.h1_2?,
    private val centerPlaceable: u2.h1_2,
    private val centerRef: kotlin.jvm.internal.w_2<*>,
    private val bottomPlaceable: u2.h1_2?,
    private val topPlaceable: u2.h1_2,
    private val lastPlaceable: u2.h1_2?,
    private val density: u2.v0_2,
    val spacing: Float
) : Function1<Any?, Any?> {
    override fun invoke(
        o: Any?,
    ): Any? {

        val scope = o as u2.g1_2
        // Read on every call, so whatever centerRef holds now is used; when it is null the centred
        // block is skipped, but later calls still pass it to n5_2.e.
        val centerItem = centerRef.n as u2.h1_2?
        val densityValue = density.a()
        val direction = density.layoutDirection

        val measureSpec = spec
        val layoutSpec = density.Y(measureSpec.f)
        val centerSpec = measureSpec.c
        val placement = measureSpec.e

        u2.g1_2.i(scope, topPlaceable, 0, 0)

        // With no lastPlaceable the inset is 0 and availableHeight equals totalWidth; for example,
        // totalWidth 200 and lastPlaceable.o 40 give 160, which is also the y given to
        // lastPlaceable at the end.
        val topInset = lastPlaceable?.o ?: 0
        val availableHeight = totalWidth - topInset
        // Example: placement.d() of 4 with densityValue 2.5 gives 10.
        val baseCenterY = (placement.d() * densityValue).roundToInt()

        if (startPlaceable != null) {
            // The y is half the leftover height, so availableHeight 160 and o 40 pass 60.0 to
            // a0.u_2.c.
            u2.g1_2.k(
                scope,
                startPlaceable,
                0,
                a0.u_2.c(1, 0.0f, (availableHeight - startPlaceable.o) / 2.0f)
            )
        }

        val measuredWidth = totalHeight

        if (centerItem != null) {

            // measureSpec.b chooses between centring on availableHeight and the fixed baseCenterY.
            val offsetAdjust = if (measureSpec.b) {
                a0.u_2.c(1, 0.0f, (availableHeight - centerItem.o) / 2.0f)
            } else {
                baseCenterY
            }

            // Integer division, so an odd o of 41 gives -20.
            val endOffset = -(centerItem.o / 2)

            val fraction = spacing

            val centerY = l3.y_2.M(fraction, offsetAdjust, endOffset)

            val startInset = g0.c_2.j(placement, direction) * densityValue

            val endInset = g0.c_2.i(placement, direction) * densityValue

            // Side space taken by the start and end placeables beyond the padding
            val startWidth = if (startPlaceable == null) {
                startInset
            } else {
                // Only the part of the inset beyond layoutSpec adds to the item's n: inset 24,
                // layoutSpec 16 and n 48 give 56, and an inset at or under layoutSpec adds
                // nothing.
                startPlaceable.n + (startInset - layoutSpec).coerceAtLeast(0.0f)
            }
            val endWidth = if (endPlaceable == null) {
                endInset
            } else {
                endPlaceable.n + (endInset - layoutSpec).coerceAtLeast(0.0f)
            }

            // Ltr takes the start values for both gaps, and any other direction takes the end
            // values.
            val leadingGap =
                if (direction == t3.m_2.Ltr) startInset else endInset

            val trailingGap =
                if (direction == t3.m_2.Ltr) startWidth else endWidth

            val staticValue = g1.b1.a_3

            // Horizontal position interpolated between the two alignments by the fraction
            val interpolatedPosition = l3.y_2.L(
                centerSpec.b.a(
                    centerItem.n,
                    measuredWidth - (startWidth + endWidth).roundToInt(),
                    direction
                ) + trailingGap,
                g1.b1.d(centerSpec).a(
                    centerItem.n,
                    measuredWidth - (startInset + endInset).roundToInt(),
                    direction
                ) + leadingGap,
                fraction
            )

            scope.h(
                centerItem,
                interpolatedPosition.roundToInt(),
                centerY,
                0.0f
            )
        }

        if (startSecondary != null) {
            u2.g1_2.k(
                scope,
                startSecondary,
                startPlaceable?.n ?: 0,
                n5_2.e(0, spec, availableHeight, baseCenterY, centerItem, startSecondary)
            )
        }

        // Missing items count as 0, so centerPlaceable and bottomPlaceable start right after the
        // start items that exist, for example 48 + 32 = 80.
        val xOffset =
            (startPlaceable?.n ?: 0) + (startSecondary?.n ?: 0)

        u2.g1_2.k(
            scope,
            centerPlaceable,
            xOffset,
            n5_2.e(0, spec, availableHeight, baseCenterY, centerItem, centerPlaceable)
        )

        if (bottomPlaceable != null) {
            u2.g1_2.k(
                scope,
                bottomPlaceable,
                xOffset,
                n5_2.e(0, spec, availableHeight, baseCenterY, centerItem, bottomPlaceable)
            )
        }

        // endSecondary sits just before endPlaceable: with totalHeight 360, endPlaceable n 48 and
        // its own n 32, its x is 280.
        if (endSecondary != null) {
            u2.g1_2.k(
                scope,
                endSecondary,
                measuredWidth - (endPlaceable?.n ?: 0) - endSecondary.n,
                n5_2.e(0, spec, availableHeight, baseCenterY, centerItem, endSecondary)
            )
        }

        if (endPlaceable != null) {
            u2.g1_2.k(
                scope,
                endPlaceable,
                measuredWidth - endPlaceable.n,
                a0.u_2.c(1, 0.0f, (availableHeight - endPlaceable.o) / 2.0f)
            )
        }

        if (lastPlaceable != null) {
            u2.g1_2.k(scope, lastPlaceable, 0, availableHeight)
        }

        return Unit
    }
}
