/*
 * Map entry handed out while iterating a builder; setValue stores the new value in the entry and
 * also writes it into the builder. After the write it realigns the source's trie iterator and
 * adopts the builder's modification count, so the same iteration can continue.
 */
package collections.persistent;

import builders.PersistentHashMapBuilder;

import iterators.PersistentMapBuilderIterator;

import java.util.NoSuchElementException;

public final class PersistentMapEntry extends AbstractMapEntry {
    /**
     * Its delegate must be a PersistentHashMapIterator, since setValue casts it without a check.
     */
    public final PersistentMapBuilderIterator source;
    public Object value;

    public PersistentMapEntry(PersistentMapBuilderIterator source, Object key, Object value) {
        super(0, key, value);
        this.source = source;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;

        PersistentHashMapIterator trieIter = (PersistentHashMapIterator) this.source.delegate;
        PersistentHashMapBuilder builder = trieIter.builder;
        Object key = this.key;

        // If the key is no longer in the builder, only the entry's own value changes and the
        // builder is left alone.
        if (builder.containsKey(key)) {
            boolean overwrite = trieIter.hasNext;
            
            if (overwrite) {
                if (!trieIter.hasNext) {
                    throw new NoSuchElementException();
                }
                
                // The key under the cursor is read before put, so resetPath can find the same
                // position in builder.node after the write.
                PersistentTrieIterator top = trieIter.path[trieIter.pathLastIndex];
                Object k = top.buffer[top.index];
                
                builder.put(key, this.value);
                
                // Rebuild the iterator path at the current key after the write
                int hash = k != null ? k.hashCode() : 0;
                trieIter.resetPath(hash, builder.node, k, 0);
            } else {
                builder.put(key, this.value);
            }
            
            // Accept the builder's new modification count so iteration can go on
            trieIter.expectedModCount = builder.modCount;
        }
        
        // Returns the value held before this call, as Map.Entry.setValue requires.
        return oldValue;
    }
}
