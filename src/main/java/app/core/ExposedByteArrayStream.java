/*
 * ByteArrayOutputStream whose getBuffer returns the internal array itself, not a copy; only its
 * first size() bytes are written data.
 */
package app.core;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayStream extends ByteArrayOutputStream {
    public ExposedByteArrayStream(int i) {
        super(i);
    }

    public final byte[] getBuffer() {
        byte[] buffer = this.buf;
        return buffer;
    }
}
