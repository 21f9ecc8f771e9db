/*
 * Chooses where a popup is placed next to its anchor inside the window, taking layout direction
 * and a packed offset into account. calculatePosition_llwVHH4 unpacks the two Float halves of
 * contentOffset and the two Int halves of windowSize and popupContentSize. It then builds ordered
 * x and y candidate lists and keeps the first candidate that fits on each axis. The resulting
 * rectangle is reported to onPositionCalculated together with anchorBounds before the packed
 * position is returned. equals and hashCode both use all three fields, so they stay consistent
 * with each other.
 */
package app.ui

class DropdownMenuPositioner(contentOffset: Long, density: t3.c_2, onPositionCalculated: rc.d_2) : x3.b0_2 {
    val contentOffset: Long = contentOffset
    val density: t3.c_2 = density
    val onPositionCalculated: rc.d_2 = onPositionCalculated

    override fun calculatePosition_llwVHH4(anchorBounds: t3.k, windowSize: Long, layoutDirection: t3.m_2, popupContentSize: Long): Long {
        val verticalMargin = density.l0(a1.x2_2.b)
        // The horizontal offset is negated when layoutDirection is not Ltr, so the same
        // contentOffset shifts the popup the other way in right-to-left layouts.
        val xOffset = density.l0(Float.fromBits((contentOffset shr 32).toInt())) * (if (layoutDirection == t3.m_2.Ltr) 1 else -1)
        val yOffset = density.l0(Float.fromBits((contentOffset and 0xffffffffL).toInt()))

        val anchorLeft = anchorBounds.a
        val anchorRight = anchorBounds.c
        val leftToAnchorLeft = anchorLeft + xOffset
        val popupWidth = (popupContentSize shr 32).toInt()
        var rightToAnchorRight = anchorRight - popupWidth + xOffset
        val windowWidth = (windowSize shr 32).toInt()
        val toWindowEdge = windowWidth - popupWidth

        // Candidate x positions in order of preference; the first one that fits in the window is used.
        val xCandidates = (if (layoutDirection == t3.m_2.Ltr) {
            zc.j_2.u(leftToAnchorLeft, rightToAnchorRight, if (anchorBounds.a < 0) 0 else toWindowEdge)
        } else {
            zc.j_2.u(rightToAnchorRight, leftToAnchorLeft, if (anchorRight <= windowWidth) 0 else toWindowEdge)
        }).iterator()
        // This is kept only if no candidate fits. Example, Ltr with xOffset 0, window width 1000,
        // popup width 200 and anchor from 50 to 300: the candidates are 50, 100 and 800. 50 fits
        // because 50 >= 0 and 250 <= 1000, so menuX is 50.
        var menuX = rightToAnchorRight
        while (xCandidates.hasNext()) {
            val candidate = (xCandidates.next() as Number).toInt()
            if (candidate >= 0 && candidate + popupWidth <= windowWidth) {
                menuX = candidate
                break
            }
        }

        val topToAnchorBottom = Math.max(anchorBounds.d + yOffset, verticalMargin)
        val anchorTop = anchorBounds.b
        val popupHeight = (popupContentSize and 0xffffffffL).toInt()
        val bottomToAnchorTop = anchorTop - popupHeight + yOffset
        val centerToAnchorTop = anchorTop - popupHeight / 2 + yOffset
        val windowHeight = (windowSize and 0xffffffffL).toInt()
        val bottomToWindowBottom = windowHeight - popupHeight - verticalMargin

        // Candidate y positions; the first one that stays inside the vertical margins is used.
        val yCandidates = zc.j_2.u(topToAnchorBottom, bottomToAnchorTop, centerToAnchorTop, bottomToWindowBottom).iterator()
        // This fallback is kept when no candidate fits inside both margins. Example with
        // verticalMargin 20, window height 800, popup height 300, anchor top 600, anchorBounds.d
        // 650 and yOffset 0: 650 fails because 950 > 780. 300 then fits because 300 >= 20 and 600
        // <= 780.
        var menuY = bottomToAnchorTop
        while (yCandidates.hasNext()) {
            val candidate = (yCandidates.next() as Number).toInt()
            if (candidate >= verticalMargin && candidate + popupHeight <= windowHeight - verticalMargin) {
                menuY = candidate
                break
            }
        }

        val calculatedPos = t3.k(menuX, menuY, popupWidth + menuX, popupHeight + menuY)
        onPositionCalculated.invoke(anchorBounds, calculatedPos)

        // menuX goes into the high 32 bits and menuY into the low 32. Masking menuY keeps a
        // negative y from filling the high half with sign bits.
        return (menuX.toLong() shl 32) or (menuY.toLong() and 0xffffffffL)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositioner) return false
        return contentOffset == other.contentOffset && density == other.density && onPositionCalculated == other.onPositionCalculated
    }

    override fun hashCode(): Int {
        return 31 * (31 * contentOffset.hashCode() + density.hashCode()) + onPositionCalculated.hashCode()
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(contentOffset=${t3.g_2.a(contentOffset)}, density=$density, onPositionCalculated=$onPositionCalculated)"
    }
}
