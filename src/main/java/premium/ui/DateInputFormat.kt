/*
 * Holds a date pattern, its delimiter and a derived string c that is computed once at
 * construction; equals and hashCode depend only on the two constructor values, never on c.
 */
package premium.ui

class DateInputFormat(val patternWithDelimiters: String, val delimiter: Char) {
    // The pattern with every delimiter removed
    val c: String = ad.u_2.i0(patternWithDelimiters, delimiter.toString(), "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateInputFormat) return false

        if (patternWithDelimiters != other.patternWithDelimiters) return false
        if (delimiter != other.delimiter) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = patternWithDelimiters.hashCode()
        result = 31 * result + delimiter.hashCode()
        return result
    }

    override fun toString(): String =
        "DateInputFormat(patternWithDelimiters=$patternWithDelimiters, delimiter=$delimiter)"
}
