/*
 * Walks a key/value buffer two slots at a time and returns each pair as a PersistentMapEntry tied
 * to the builder iterator. That link lets the entry's setValue write back through the iterator.
 */
package collections.persistent;

import iterators.PersistentMapBuilderIterator;

public final class PersistentMapEntriesIterator extends PersistentTrieIterator {
    public final PersistentMapBuilderIterator map;

    public PersistentMapEntriesIterator(PersistentMapBuilderIterator map) {
        this.map = map;
    }

    @Override
    public final Object next() {
        int i = this.index;
        this.index = i + 2;
        Object key = this.buffer[i];
        Object value = this.buffer[i + 1];
        
        return new PersistentMapEntry(this.map, key, value);
    }
}
