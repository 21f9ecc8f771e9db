/*
 * Wraps one verbatim string as a text-style annotation. Two instances are equal, and hash alike,
 * exactly when their strings are equal.
 */
package ui.text.style

class VerbatimTtsAnnotation(val verbatim: String) : TextStyleBase {
    override fun toString(): String = "VerbatimTtsAnnotation(verbatim=$verbatim)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VerbatimTtsAnnotation) return false

        if (verbatim != other.verbatim) return false

        return true
    }

    override fun hashCode(): Int {
        return verbatim.hashCode()
    }
}
