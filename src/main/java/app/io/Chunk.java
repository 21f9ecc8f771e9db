/*
 * Pairs a byte array with an offset and a flag that marks the final piece.
 */
package app.io;

public final class Chunk {
    public final int offset;
    public final byte[] data;
    public final boolean last;

    public Chunk(byte[] data, int offset, boolean last) {
        this.offset = offset;
        this.data = data;
        this.last = last;
    }
}
