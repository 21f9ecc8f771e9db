/*
 * Wraps a string as a key whose equality, hash and text come only from the wrapped value.
 */
package app.state

class StringKey(@JvmField val value: String) {
    override fun equals(other: Any?): Boolean {
        if (other is StringKey) {
            return value == other.value
        }
        return false
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
