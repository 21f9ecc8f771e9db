/*
 * Lays out children in wrapped lines. Children are measured in order and added to the current line
 * until the next one would push it past t3.a_2.h(parentConstraints); the line is then closed.
 * Closing a line stores its placeables, vertical offset and height, puts verticalSpacing between
 * lines and tracks the widest line. The stored lines and offsets go to a1.f_2 with
 * horizontalSpacing and a mode flag, and scope.q returns the result at the chosen width and
 * height. Mode 0 measures children with constraints derived from t3.a_2.h and fills that limit
 * when it is bounded; other modes measure with parentConstraints and size to content.
 */
package app.ui

import java.util.ArrayList
import kotlin.jvm.internal.Ref

class FlowRowMeasurePolicy(
    val horizontalSpacing: Float,
    val verticalSpacing: Float,
    val mode: Int
) : u2.t0_2 {

    override fun measure_3p2s80s(scope: u2.v0_2, list: List<*>, parentConstraints: Long): u2.u0_2 {
        // Closes the current line: stores it and records its size and vertical offset.
        fun placeLine(
            heights: ArrayList<Any?>,
            totalHeight: Ref.IntRef,
            scope: u2.v0_2,
            spacing: Float,
            placeables: ArrayList<u2.h1_2>,
            widths: ArrayList<Int>,
            currentWidth: Ref.IntRef,
            chunkedPlaceables: ArrayList<Int>,
            maxHeight: Ref.IntRef,
            lineHeight: Ref.IntRef
        ) {
            // The call sites bind arguments by position, not by these names. heights gets the list
            // of lines, totalHeight the running height, and widths the per-line heights.
            // currentWidth gets the tallest-child value, chunkedPlaceables the offsets, maxHeight
            // the widest-line tracker and lineHeight the running line width. With this binding,
            // spacing is added only before the second and later lines, because the lines list is
            // empty before the first is stored.
            if (heights.isNotEmpty()) {
                totalHeight.element += scope.l0(spacing)
            }
            heights.add(0, dc.m_2.u1(placeables))
            widths.add(currentWidth.element)
            chunkedPlaceables.add(totalHeight.element)
            // Example: lines whose tallest children are 40 and 30, with spacing 10, record offsets
            // 0 and 50 and leave the running height at 80.
            totalHeight.element += currentWidth.element
            // This keeps the widest line seen so far, because lineHeight is bound here to the
            // running width of the line.
            maxHeight.element = Math.max(maxHeight.element, lineHeight.element)
            placeables.clear()
            lineHeight.element = 0
            currentWidth.element = 0
        }

        fun placeLineAlt(
            heights: ArrayList<Any?>,
            totalHeight: Ref.IntRef,
            scope: u2.v0_2,
            spacing: Float,
            placeables: ArrayList<u2.h1_2>,
            widths: ArrayList<Int>,
            currentWidth: Ref.IntRef,
            chunkedPlaceables: ArrayList<Int>,
            maxHeight: Ref.IntRef,
            lineHeight: Ref.IntRef
        ) {
            // Same steps and the same argument binding as placeLine; only the non-zero mode calls
            // it.
            if (heights.isNotEmpty()) {
                totalHeight.element += scope.l0(spacing)
            }
            heights.add(0, dc.m_2.u1(placeables))
            widths.add(currentWidth.element)
            chunkedPlaceables.add(totalHeight.element)
            totalHeight.element += currentWidth.element
            maxHeight.element = Math.max(maxHeight.element, lineHeight.element)
            placeables.clear()
            lineHeight.element = 0
            currentWidth.element = 0
        }

        when (mode) {
            0 -> {
                val chunkedPlaceables = ArrayList<Any?>()
                val placeables = ArrayList<Int>()
                val widths = ArrayList<Int>()
                val totalWidth = Ref.IntRef()
                val currentWidth = Ref.IntRef()
                val itemPlaceables = ArrayList<u2.h1_2>()
                val currentLineHeight = Ref.IntRef()
                val lineHeight = Ref.IntRef()

                // In mode 0 each child is measured against constraints that t3.b_2.b builds from
                // the t3.a_2.h value, not against parentConstraints itself.
                val constraints = t3.b_2.b(t3.a_2.h(parentConstraints), 0, 13)

                for (element in list) {
                    val placeable = (element as u2.s0_2).B(constraints)

                    // A line closes before a child is added only if it already holds something and
                    // the child would push it past the limit. Example with limit 300, spacing 8
                    // and children 100 wide: 100, then 208, then 316 > 300, so the third child
                    // starts a new line. A child wider than the limit still gets a line to itself,
                    // because an empty line never closes.
                    if (itemPlaceables.isNotEmpty() &&
                        currentLineHeight.element + scope.l0(horizontalSpacing) + placeable.n > t3.a_2.h(parentConstraints)
                    ) {
                        placeLine(chunkedPlaceables, currentWidth, scope, verticalSpacing, itemPlaceables, placeables, lineHeight, widths, totalWidth, currentLineHeight)
                    }

                    // Spacing goes before every child except the first one on a line.
                    if (itemPlaceables.isNotEmpty()) {
                        currentLineHeight.element += scope.l0(horizontalSpacing)
                    }

                    itemPlaceables.add(placeable)
                    currentLineHeight.element += placeable.n
                    // A line's height is the largest placeable.o among its children.
                    lineHeight.element = Math.max(lineHeight.element, placeable.o)
                }

                // This closes the last, unfinished line. With an empty list nothing is stored and
                // every total stays 0.
                if (itemPlaceables.isNotEmpty()) {
                    placeLine(chunkedPlaceables, currentWidth, scope, verticalSpacing, itemPlaceables, placeables, lineHeight, widths, totalWidth, currentLineHeight)
                }

                // A limit other than Int.MAX_VALUE becomes the width. Otherwise the width is the
                // widest line, but never less than t3.a_2.j(parentConstraints).
                val width = if (t3.a_2.h(parentConstraints) != kotlin.Int.MAX_VALUE) t3.a_2.h(parentConstraints) else Math.max(totalWidth.element, t3.a_2.j(parentConstraints))
                // The height is the sum of line heights and spacings, raised to
                // t3.a_2.i(parentConstraints) when that is larger.
                val height = Math.max(currentWidth.element, t3.a_2.i(parentConstraints))

                val positioningBlock = a1.f_2(chunkedPlaceables, scope, horizontalSpacing, width, widths, 0)
                return scope.q(width, height, dc.s_2.n, positioningBlock)
            }
            else -> {
                val chunkedPlaceables = ArrayList<Any?>()
                val placeables = ArrayList<Int>()
                val widths = ArrayList<Int>()
                val totalWidth = Ref.IntRef()
                val currentWidth = Ref.IntRef()
                val itemPlaceables = ArrayList<u2.h1_2>()
                val currentLineHeight = Ref.IntRef()
                val lineHeight = Ref.IntRef()

                for (element in list) {
                    val placeable = (element as u2.s0_2).B(parentConstraints)

                    if (itemPlaceables.isNotEmpty() &&
                        currentLineHeight.element + scope.l0(horizontalSpacing) + placeable.n > t3.a_2.h(parentConstraints)
                    ) {
                        placeLineAlt(chunkedPlaceables, currentWidth, scope, verticalSpacing, itemPlaceables, placeables, lineHeight, widths, totalWidth, currentLineHeight)
                    }

                    if (itemPlaceables.isNotEmpty()) {
                        currentLineHeight.element += scope.l0(horizontalSpacing)
                    }

                    itemPlaceables.add(placeable)
                    currentLineHeight.element += placeable.n
                    lineHeight.element = Math.max(lineHeight.element, placeable.o)
                }

                if (itemPlaceables.isNotEmpty()) {
                    placeLineAlt(chunkedPlaceables, currentWidth, scope, verticalSpacing, itemPlaceables, placeables, lineHeight, widths, totalWidth, currentLineHeight)
                }

                // Unlike mode 0, the width here always follows the widest line, raised to
                // t3.a_2.j(parentConstraints) when that is larger.
                val width = Math.max(totalWidth.element, t3.a_2.j(parentConstraints))
                val height = Math.max(currentWidth.element, t3.a_2.i(parentConstraints))

                // The last argument, 1 here and 0 in mode 0, passes the mode on to a1.f_2.
                val positioningBlock = a1.f_2(chunkedPlaceables, scope, horizontalSpacing, width, widths, 1)
                return scope.q(width, height, dc.s_2.n, positioningBlock)
            }
        }
    }
}
