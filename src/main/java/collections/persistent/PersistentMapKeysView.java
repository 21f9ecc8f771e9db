/*
 * Read-only set view over a PersistentHashMap. It acts as the entry set when kind is 0 and as the
 * key set otherwise. Size is the map's cached size in both modes, and membership goes through the
 * map's get and containsKey. Iteration builds an iterator over the root whose steppers share the
 * view's kind.
 */
package collections.persistent;

import base.AbstractPersistentSet;

public final class PersistentMapKeysView extends AbstractPersistentSet {
    public final int kind; // 0=Entries, 1=Keys
    public final PersistentHashMap trie;

    public PersistentMapKeysView(PersistentHashMap trie, int kind) {
        this.kind = kind;
        this.trie = trie;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0: return this.trie.size;
            default: return this.trie.size;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0: {
                boolean contained = false;
                // An entry matches only when the map holds its key with an equal value. A null
                // from get counts only if the entry's value is also null and containsKey confirms
                // the key.
                if (element instanceof java.util.Map.Entry) {
                    java.util.Map.Entry e = (java.util.Map.Entry) element;
                    Object value = this.trie.get(e.getKey());
                    if (value != null) {
                        contained = value.equals(e.getValue());
                    } else if (e.getValue() == null && this.trie.containsKey(e.getKey())) {
                        contained = true;
                    }
                }
                return contained;
            }
            default: {
                // Any object is accepted and tested as a key, including objects that are not map
                // entries.
                return this.trie.containsKey(element);
            }
        }
    }

    @Override
    public final java.util.Iterator iterator() {
        switch (this.kind) {
            case 0: {
                TrieNode root = this.trie.root;
                // Eight steppers are preallocated for the iterator's path, all of kind 0, so each
                // step yields an entry.
                PersistentTrieIterator[] path = new PersistentTrieIterator[8];
                for (int i = 0; i < 8; i++) path[i] = new PersistentIteratorStep(0);
                return new PersistentMapEntryIterator(root, path);
            }
            default: {
                TrieNode root = this.trie.root;
                PersistentTrieIterator[] path = new PersistentTrieIterator[8];
                // Same path, but with kind 1, so iteration yields keys.
                for (int i = 0; i < 8; i++) path[i] = new PersistentIteratorStep(1);
                return new PersistentMapEntryIterator(root, path);
            }
        }
    }
}
