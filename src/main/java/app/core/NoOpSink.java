package app.core;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;
/**
 * Discards everything written to it; flush and close do nothing.
 */
public final class NoOpSink implements Sink {
    @Override
    public void write(Buffer source, long byteCount) throws java.io.IOException {
        source.skip(byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
