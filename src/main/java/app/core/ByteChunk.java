/*
 * Holds one chunk of bytes with its offset and a flag that marks the final chunk.
 */
package app.core;

public final class ByteChunk {
    public final int offset;
    public final byte[] data;
    public final boolean last;

    public ByteChunk(int offset, byte[] data, boolean last) {
        this.offset = offset;
        this.data = data;
        this.last = last;
    }
}
