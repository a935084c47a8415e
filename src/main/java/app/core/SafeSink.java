/*
 * Wraps a byte sink so that an IOException from write, flush or close is caught instead of thrown.
 * The exception is passed to onError and failed is set. After that, each write drops its bytes
 * rather than reaching the delegate.
 */
package app.core;

import java.io.IOException;

public final class SafeSink extends ForwardingSink {
    /**
     * Once set, this flag is never cleared in this class. Flush and close still call the delegate
     * after a failure.
     */
    public boolean failed;
    public final ErrorCallback onError;

    public SafeSink(ByteSink2 delegate, ErrorCallback onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public final void close() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            this.failed = true;
            // The error is handed to the callback rather than rethrown, so callers of close never
            // see the IOException directly.
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        // After a failure, incoming bytes are discarded instead of written
        if (this.failed) {
            // Skipping still consumes byteCount bytes from source, so the caller's buffer drains
            // as though the write had succeeded.
            source.skip(byteCount);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.write(source, byteCount);
        } catch (IOException e) {
            // The flag is set before the callback runs, so writes made from inside onError are
            // already discarded.
            this.failed = true;
            this.onError.invoke(e);
        }
    }
}
