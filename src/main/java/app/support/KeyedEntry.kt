/*
 * An entry that acts as a key in a map or set and is built from a key, a codec and a scope. The
 * codec compares and hashes the key.
 */
package app.support

import data.repository.LayoutNodeLike
import model.Codec

class KeyedEntry(
    val key: Any?,
    val codec: Codec,
    val scope: LayoutNodeLike,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val entry = (other as? KeyedEntry) ?: return false
        // hashCode uses the same three parts, and both methods compare or hash the key through the
        // codec, so entries that are equal also hash alike.
        return codec == entry.codec &&
                codec.areKeysEqual(key, entry.key) &&
                scope.equals(entry.scope)
    }

    override fun hashCode(): Int {
        var result = codec.hashCode()
        result = 31 * result + codec.keyHashCode(key)
        result = 31 * result + scope.hashCode()
        return result
    }
}
