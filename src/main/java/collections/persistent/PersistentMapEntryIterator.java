/*
 * Iterates a read-only trie from a root node using a supplied path of per-level steppers.
 * Everything beyond construction comes from PersistentMapIteratorBase.
 */
package collections.persistent;

public final class PersistentMapEntryIterator extends PersistentMapIteratorBase {
    public PersistentMapEntryIterator(TrieNode root, PersistentTrieIterator[] path) {
        super(root, path);
    }
}
