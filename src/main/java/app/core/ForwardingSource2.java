/*
 * Base read source tied to a SourceConnection. Reads go to the connection's source, and an I/O
 * failure cancels the stream and moves the connection to its released state. It wraps the upstream
 * timeout in its own TimeoutWrapper so that release can detach it.
 */
package app.core;

import java.io.IOException;

public abstract class ForwardingSource2 implements ReadSource {
    public final TimeoutWrapper sourceTimeout;
    public final SourceConnection this$0;
    public boolean closed;

    public ForwardingSource2(SourceConnection sourceConnection) {
        this.this$0 = sourceConnection;
        this.sourceTimeout = new TimeoutWrapper(sourceConnection.source.upstream.timeout());
    }

    /**
     * Returns at once when state is already 6, and throws IllegalStateException for any state
     * other than 5 or 6. The wrapper's delegate is swapped to Timeout.NONE before the old
     * delegate's deadline and timeout are cleared.
     */
    public final void release() {
        SourceConnection sourceConnection = this.this$0;
        int i = sourceConnection.state;
        if (i == 6) {
            return;
        }
        if (i != 5) {
            throw new IllegalStateException("state: " + sourceConnection.state);
        }
        TimeoutWrapper timeoutWrapper = this.sourceTimeout;
        Timeout delegate = timeoutWrapper.delegate;
        timeoutWrapper.delegate = Timeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        sourceConnection.state = 6;
    }

    @Override
    public long read2(Buffer2 buffer2, long j) {
        SourceConnection sourceConnection = this.this$0;
        AppUtilsKt2.checkParameterNotNull(buffer2, "sink");
        try {
            return sourceConnection.source.read2(buffer2, j);
        } catch (Exception e) {
            // The read declares no checked exceptions, so IOExceptions are caught here and rethrown as is
            if (e instanceof IOException) {
                // Only IOExceptions cancel the stream and release the connection; other exceptions
                // propagate without changing state.
                sourceConnection.stream.cancel();
                release();
            }
            throw e;
        }
    }

    @Override
    public final Timeout timeout() {
        return this.sourceTimeout;
    }
}
