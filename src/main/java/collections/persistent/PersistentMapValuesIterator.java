/*
 * Builder-backed trie iterator whose output kind comes from the steppers in the supplied path. It
 * adds nothing beyond PersistentHashMapIterator.
 */
package collections.persistent;

import builders.PersistentHashMapBuilder;

public final class PersistentMapValuesIterator extends PersistentHashMapIterator {
    public PersistentMapValuesIterator(PersistentHashMapBuilder map, PersistentTrieIterator[] path) {
        super(map, path);
    }
}
