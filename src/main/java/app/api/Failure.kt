/*
 * Wraps a possibly null throwable as a LoadResult, where two Failures are equal when their
 * throwables are equal and the hash agrees with that equality.
 */
package app.api

class Failure(val throwable: Throwable?) : LoadResult {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is Failure &&
                throwable == other.throwable)
    }

    override fun hashCode(): Int {
        var hashcode = 0
        // Starting from 0, this gives the throwable's hash times 31, or 0 for a null throwable.
        hashcode = (hashcode + (throwable?.hashCode() ?: 0)) * 31
        return hashcode
    }

    override fun toString(): String =
        "Failure(throwable=" + throwable + ", error=" + null + ')'
}
