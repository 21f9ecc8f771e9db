/*
 * Steps through a flat buffer of alternating keys and values. Each call to next returns an entry,
 * the key or the value, depending on the kind fixed at construction.
 */
package collections.persistent;

public final class PersistentIteratorStep extends PersistentTrieIterator {
    public final int kind;

    public PersistentIteratorStep(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object next() {
        // Every branch advances index by two, because slot i holds the key and i + 1 its value.
        // Kind 0 gives entries, 1 keys, and any other value gives values.
        switch (this.kind) {
            case 0: { // Entries
                int i = this.index;
                this.index = i + 2;
                return new AbstractMapEntry(0, this.buffer[i], this.buffer[i + 1]);
            }
            case 1: { // Keys
                int i = this.index;
                this.index = i + 2;
                return this.buffer[i];
            }
            default: { // Values
                int i = this.index;
                this.index = i + 2;
                return this.buffer[i + 1];
            }
        }
    }
}
