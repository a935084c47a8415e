/*
 * Byte source in one of two modes chosen by the constructor. Kind 1 copies from an InputStream
 * into a segmented buffer after checking a Timeout. Kind 0 wraps another InputStreamSource so that
 * each read and close happens between AsyncTimeout.enter and timedOut. The two Object fields
 * change meaning with kind: input holds the stream or the AsyncTimeout, and timeout holds the
 * Timeout or the wrapped source. Every method therefore switches on kind before casting them.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements ByteSource {
    /**
     * 1 for a direct stream source, 0 for a timeout wrapper; fixed by whichever constructor ran.
     */
    public final int kind;
    public final Object input;
    public final Object timeout;

    public InputStreamSource(InputStream input, Timeout timeout) {
        this.kind = 1;
        AppUtilsKt2.checkParameterNotNull(input, "input");
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            case 0:
                return (AsyncTimeout) this.input;
            default:
                return (Timeout) this.timeout;
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.kind) {
            case 0: {
                AsyncTimeout timeout = (AsyncTimeout) this.input;
                InputStreamSource source = (InputStreamSource) this.timeout;
                timeout.enter();
                try {
                    try {
                        source.close();
                    } catch (IOException e) {
                        // An IOException becomes newTimeoutException(e) only when timedOut reports
                        // true; otherwise the original is rethrown.
                        throw timeout.timedOut() ? timeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable th) {
                    timeout.timedOut();
                    throw th;
                }
                // Even a close that succeeded throws newTimeoutException(null) when timedOut
                // reports true afterwards.
                if (timeout.timedOut()) {
                    throw timeout.newTimeoutException(null);
                }
                break;
            }
            default:
                ((InputStream) this.input).close();
                break;
        }
    }

    @Override
    public final long read2(Buffer2 sink, long byteCount) throws IOException {
        switch (this.kind) {
            case 0: {
                AppUtilsKt2.checkParameterNotNull(sink, "sink");
                AsyncTimeout timeout = (AsyncTimeout) this.input;
                InputStreamSource source = (InputStreamSource) this.timeout;
                timeout.enter();
                long result;
                try {
                    try {
                        result = source.read2(sink, byteCount);
                    } catch (IOException e) {
                        throw timeout.timedOut() ? timeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable th) {
                    timeout.timedOut();
                    throw th;
                }
                if (timeout.timedOut()) {
                    throw timeout.newTimeoutException(null);
                }
                return result;
            }
            default: {
                AppUtilsKt2.checkParameterNotNull(sink, "sink");
                // A request for zero bytes returns 0 before the stream is touched, and negative
                // counts throw.
                if (byteCount == 0) {
                    return 0;
                }
                if (!(byteCount >= 0)) {
                    throw new IllegalArgumentException(FormatUtils.formatValue(byteCount, "byteCount < 0: ").toString());
                }
                try {
                    ((Timeout) this.timeout).throwIfReached();
                    Segment tail = sink.writableSegment(1);
                    // Copies at most the room left in the 8192-byte tail segment: byteCount 10000
                    // with tail.limit 3000 gives 5192. The int cast cannot overflow, since the
                    // result is at most 8192.
                    int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                    int bytesRead = ((InputStream) this.input).read(tail.data, tail.limit, maxToCopy);
                    if (bytesRead == -1) {
                        // At end of stream, a tail segment holding no bytes is popped and recycled
                        // so the buffer keeps no empty segment; -1 is returned either way.
                        if (tail.pos == tail.limit) {
                            sink.head = tail.pop();
                            SegmentPool.recycle(tail);
                        }
                        return -1;
                    }
                    tail.limit += bytesRead;
                    sink.size += bytesRead;
                    return bytesRead;
                } catch (AssertionError e) {
                    // Only AssertionErrors that AppUiHelpers.isGetsocknameError accepts are turned
                    // into IOException; other ones propagate unchanged.
                    if (AppUiHelpers.isGetsocknameError(e)) {
                        throw new IOException(e);
                    }
                    throw e;
                }
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.source(" + ((InputStreamSource) this.timeout) + ")";
            default:
                return "source(" + ((InputStream) this.input) + ")";
        }
    }

    public InputStreamSource(AsyncTimeout asyncTimeout, InputStreamSource source) {
        this.kind = 0;
        this.input = asyncTimeout;
        this.timeout = source;
    }
}
