/*
 * Mutable collection view over a PersistentHashMapBuilder, acting on entries when kind is 0 and on
 * keys otherwise. Reads, removals and clear go straight to the builder, so changes made through
 * the view appear in the builder at once. Adding throws in both modes. Entry iteration uses
 * PersistentMapBuilderIterator, whose entries can write values back, while key iteration uses
 * steppers of kind 1.
 */
package collections.persistent;

import base.AbstractPersistentCollection;

import builders.PersistentHashMapBuilder;

import iterators.PersistentMapBuilderIterator;

public final class PersistentMapView extends AbstractPersistentCollection {
    public final int kind; // 0=Entries, 1=Keys
    public final PersistentHashMapBuilder map;

    public PersistentMapView(int kind, PersistentHashMapBuilder map) {
        super(0);
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0: return this.map.size; // Entries
            default: return this.map.size; // Keys
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0: {
                boolean contained = false;
                // Non-entry objects are never contained. A null from get counts only when the
                // entry's value is null and the builder confirms the key.
                if (element instanceof java.util.Map.Entry) {
                    java.util.Map.Entry e = (java.util.Map.Entry) element;
                    Object value = this.map.get(e.getKey());
                    if (value != null) {
                        contained = value.equals(e.getValue());
                    } else if (e.getValue() == null && this.map.containsKey(e.getKey())) {
                        contained = true;
                    }
                }
                return contained;
            }
            default: {
                return this.map.containsKey(element);
            }
        }
    }

    @Override
    public final java.util.Iterator iterator() {
        switch (this.kind) {
            case 0: {
                // Entries from this iterator carry the builder link, so setValue on them updates
                // the map.
                return new PersistentMapBuilderIterator(this.map);
            }
            default: {
                // Eight preallocated steppers of kind 1, so iteration yields keys.
                PersistentTrieIterator[] path = new PersistentTrieIterator[8];
                for (int i = 0; i < 8; i++) path[i] = new PersistentIteratorStep(1);
                return new PersistentMapValuesIterator(this.map, path);
            }
        }
    }

    @Override
    public final boolean add(Object element) {
        switch (this.kind) {
            case 0: {
                // Adding throws in both modes; new mappings have to go through the builder itself.
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.kind) {
            case 0: {
                boolean removed = false;
                if (element instanceof java.util.Map.Entry) {
                    java.util.Map.Entry e = (java.util.Map.Entry) element;
                    // Passes both key and value to the builder's remove and returns its result;
                    // anything that is not a Map.Entry returns false.
                    boolean r1 = this.map.remove(e.getKey(), e.getValue());
                    removed = r1;
                }
                return removed;
            }
            default: {
                PersistentHashMapBuilder map = this.map;
                // The key is checked first, so the return value reports whether it existed,
                // regardless of what remove itself returns.
                boolean containsKey = map.containsKey(element);
                boolean removed = false;
                if (containsKey) {
                    map.remove(element);
                    removed = true;
                }
                return removed;
            }
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            // Both modes empty the whole builder, not just the view.
            case 0: { this.map.clear(); return; }
            default: { this.map.clear(); return; }
        }
    }
}
