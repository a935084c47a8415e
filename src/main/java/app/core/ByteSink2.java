/*
 * Contract for a closable, flushable destination that takes byteCount bytes from a Buffer2 on each
 * write and exposes a Timeout.
 */
package app.core;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink2 extends Closeable, Flushable {
    Timeout timeout();

    @Override
    void close();

    @Override
    void flush();

    void write(Buffer2 source, long byteCount);
}
