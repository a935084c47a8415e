/*
 * Forwards reads to the wrapped source and records any exception a read throws in lastException
 * before rethrowing it unchanged.
 */
package app.core;

public final class LastExceptionReader extends ForwardingSource {
    public Exception lastException;

    public LastExceptionReader(Timeout timeout) {
        super(timeout);
    }

    @Override
    public final long read2(Buffer2 sink, long byteCount) {
        try {
            return super.read2(sink, byteCount);
        } catch (Exception e) {
            lastException = e;
            throw e;
        }
    }
}
