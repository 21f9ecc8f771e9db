/*
 * Holds an optional span style and an optional platform paragraph style side by side. The
 * secondary constructor fills only the paragraph part from a font-padding flag, leaving spanStyle
 * null. Equality compares both parts, and hashing folds them with 31.
 */
package ui.text.style

/**
 * A class to hold platform specific text styles or paragraph styles.
 */
class PlatformTextStyle(
    val spanStyle: SpanStyle?,
    val paragraphStyle: PlatformParagraphStyle?
) {
    constructor(
        includeFontPadding: Boolean
    ) : this(
        spanStyle = null,
        paragraphStyle = PlatformParagraphStyle(includeFontPadding)
    )

    override fun toString(): String {
        return "PlatformTextStyle(spanStyle=$spanStyle, paragraphSyle=$paragraphStyle)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTextStyle) return false

        if (paragraphStyle != other.paragraphStyle) return false
        if (spanStyle != other.spanStyle) return false

        return true
    }

    override fun hashCode(): Int {
        // A null part contributes 0, so two instances whose parts are both null hash alike.
        var result = spanStyle?.hashCode() ?: 0
        result = 31 * result + (paragraphStyle?.hashCode() ?: 0)
        return result
    }
}
