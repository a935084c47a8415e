/*
 * Closeable byte source that reads into a Buffer2 and exposes a Timeout.
 */
package app.core;

import java.io.Closeable;

public interface ByteSource
extends Closeable {
    public long read2(Buffer2 sink, long byteCount);

    public Timeout timeout();
}
