/*
 * Base stepper over a slice of an Object array. index is the next slot to read, end is the
 * exclusive limit, and reset moves the stepper onto a new buffer. It starts on TrieNode.EMPTY's
 * buffer with index and end both 0, so hasNext stays false until reset is called. remove always
 * throws.
 */
package collections.persistent;

import java.util.Iterator;

import markers.MappedMarker;

public abstract class PersistentTrieIterator implements Iterator<Object>, MappedMarker {
    public Object[] buffer;
    public int index;
    public int end;

    public PersistentTrieIterator() {
        TrieNode emptyNode = TrieNode.EMPTY;
        this.buffer = emptyNode.buffer;
    }

    /**
     * The arguments come as buffer, end, then index; swapping the two ints would make hasNext
     * report the wrong range.
     */
    public final void reset(Object[] newBuffer, int newEnd, int newIndex) {
        this.buffer = newBuffer;
        this.end = newEnd;
        this.index = newIndex;
    }

    public final boolean hasNext() {
        return this.index < this.end;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
