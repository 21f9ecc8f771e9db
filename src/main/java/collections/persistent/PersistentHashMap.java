/*
 * Immutable hash map whose entries live in a TrieNode tree, with the entry count cached beside the
 * root. updated asks the root to apply an UpdateFunction along the key's hash path. It wraps the
 * returned node and size change in a new map, leaving this one untouched. Lookups walk the same
 * path starting at shift 0.
 */
package collections.persistent;

import androidx.appcompat.app.j_2;

import base.AbstractPersistentMap;

import update.UpdateFunction;

public class PersistentHashMap extends AbstractPersistentMap {
    public final TrieNode root;
    public final int size;

    /**
     * Shared empty map over TrieNode.EMPTY with size 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.EMPTY, 0);

    public PersistentHashMap(TrieNode root, int size) {
        this.root = root;
        this.size = size;
    }

    public final PersistentHashMap updated(Object key, UpdateFunction f) {
        // A null key hashes to 0, so it is stored and found like any other key with that hash.
        int hash = key != null ? key.hashCode() : 0;
        j_2 result = this.root.update(key, hash, 0, f);
        
        // A null result means the root reported no change, so this same instance is returned.
        // Otherwise result.n is added to size, so 3 + 1 gives 4 when n is 1.
        if (result == null) return this;
        return new PersistentHashMap((TrieNode) result.o, this.size + result.n);
    }

    @Override
    public boolean containsKey(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return this.root.containsKey(hash, 0, key);
    }

    @Override
    public Object get(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return this.root.get(hash, 0, key);
    }
}
