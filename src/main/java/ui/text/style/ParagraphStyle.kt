package ui.text.style

import ui.text.internal.Preconditions
import ui.text.paragraph.Hyphens
import ui.text.paragraph.LineBreak
import ui.text.paragraph.LineHeightStyle
import ui.text.paragraph.TextAlign
import ui.text.paragraph.TextDirection
import ui.text.paragraph.TextIndent
import ui.text.paragraph.TextMotion
import ui.unit.TextUnit

/**
 * Encapsulates configurations for a single paragraph like text alignment, text direction, line
 * height, text indentation, line break and hyphens.
 *
 * @param textAlign The alignment of the text inside a paragraph.
 * @param textDirection The direction of the text.
 * @param lineHeight Line height for the paragraph.
 * @param textIndent The indentation of the paragraph.
 */
class ParagraphStyle(
    val textAlign: TextAlign,
    val textDirection: TextDirection,
    val lineHeight: TextUnit,
    val textIndent: TextIndent?,
    val platformStyle: PlatformParagraphStyle?,
    val lineHeightStyle: LineHeightStyle?,
    val lineBreak: LineBreak,
    val hyphens: Hyphens,
    val textMotion: TextMotion?
) : TextStyleBase {

    /**
     * The negated >= also rejects NaN, because any comparison with NaN is false; a plain < 0 test
     * would let NaN through. Unspecified skips the check entirely.
     */
    init {
        // A specified line height must not be negative.
        if (lineHeight != TextUnit.Unspecified && !(lineHeight.value >= 0f)) {
            Preconditions.fail("lineHeight can't be negative (${lineHeight.value})")
        }
    }

    /**
     * Returns a new paragraph style that is a combination of this style and the given [other]
     * style.
     *
     * If the given paragraph style is null, returns this paragraph style. Otherwise, returns
     * a merged style.
     */
    fun merge(other: ParagraphStyle?): ParagraphStyle {
        // A null other returns this same instance, not a copy.
        if (other == null) {
            return this
        }

        // All nine fields of other are handed over; how each one combines with lhs is decided by
        // mergeParagraphStyle.
        return mergeParagraphStyle(
            lhs = this,
            textAlign = other.textAlign,
            textDirection = other.textDirection,
            lineHeight = other.lineHeight,
            textIndent = other.textIndent,
            platformStyle = other.platformStyle,
            lineHeightStyle = other.lineHeightStyle,
            lineBreak = other.lineBreak,
            hyphens = other.hyphens,
            textMotion = other.textMotion
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphStyle) return false

        if (textAlign != other.textAlign) return false
        if (textDirection != other.textDirection) return false
        if (lineHeight != other.lineHeight) return false
        if (textIndent != other.textIndent) return false
        if (platformStyle != other.platformStyle) return false
        if (lineHeightStyle != other.lineHeightStyle) return false
        if (lineBreak != other.lineBreak) return false
        if (hyphens != other.hyphens) return false
        if (textMotion != other.textMotion) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the nine fields equals compares, multiplying by 31 at each step; a null field adds
        // 0, so styles equal under equals get the same hash.
        var result = textAlign.hashCode()
        result = 31 * result + textDirection.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + (textIndent?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (lineHeightStyle?.hashCode() ?: 0)
        result = 31 * result + (lineBreak.hashCode())
        result = 31 * result + (hyphens.hashCode())
        result = 31 * result + (textMotion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ParagraphStyle(" +
            "textAlign=$textAlign, " +
            "textDirection=$textDirection, " +
            "lineHeight=$lineHeight, " +
            "textIndent=$textIndent, " +
            "platformStyle=$platformStyle, " +
            "lineHeightStyle=$lineHeightStyle, " +
            "lineBreak=$lineBreak, " +
            "hyphens=$hyphens, " +
            "textMotion=$textMotion" +
            ")"
    }

}
