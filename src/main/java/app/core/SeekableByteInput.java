/*
 * Byte reader that supports absolute seeks by marking the underlying stream at its start with the
 * largest read limit. Both constructors set that mark. The stream form rejects inputs that cannot
 * mark and reset.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteInput extends ByteInputBase {
    public SeekableByteInput(byte[] bArr) {
        super(bArr);
        this.stream.mark(Integer.MAX_VALUE);
    }

    public SeekableByteInput(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
        this.stream.mark(Integer.MAX_VALUE);
    }

    /**
     * Example: at position 10, seek(4) resets and skips 4 bytes, while seek(15) skips 5 bytes from
     * the current spot.
     */
    public final void seek(long offset) throws IOException {
        int current = this.position;
        // Seeking backwards rewinds to the mark and skips forward from the start.
        if (((long) current) > offset) {
            // position is cleared so it matches the stream's return to the mark at byte 0.
            this.position = 0;
            this.stream.reset();
        } else {
            offset -= (long) current;
        }
        skipBytes((int) offset);
    }
}
