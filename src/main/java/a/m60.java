/*
 * Counts bytes read through the wrapped source against an expected length and reports the end of
 * the body to a n60 only once. The first read, or completion with no read and no error, calls s on
 * the exchange's d60 with its OZ0. Then b passes the byte count and any exception to n60.a and
 * returns that call's result.
 */
package a;

import java.io.IOException;
import java.net.ProtocolException;

public final class m60 extends rd0 {
    public boolean f;
    public boolean e;
    public long c;
    /**
     * Expected total; -1 means unknown, so no limit applies.
     */
    public final long b;
    public final n60 g;
    public boolean d;

    public m60(n60 n, Aj1 delegate, long b) {
        super(delegate);
        this.g = n;
        this.b = b;
        this.d = true;
        // A zero-length body completes at once, before any read.
        if (this.b == 0L) {
            b(null);
        }
    }

    public final IOException b(IOException exception) {
        // Later calls from close, end of stream or errors return their exception unreported.
        if (this.e) {
            return exception;
        }
        this.e = true;
        if (exception == null && this.d) {
            this.d = false;
            n60 exchange = this.g;
            ((d60) exchange.c).s((OZ0) exchange.b);
        }
        return this.g.a(this.c, true, false, exception);
    }

    @Override
    public final void close() throws IOException {
        // Closing twice does nothing; a close failure goes through b before being thrown.
        if (!this.f) {
            this.f = true;
            try {
                super.close();
                b(null);
            } catch (IOException exception) {
                throw b(exception);
            }
        }
    }

    @Override
    public final long g(qv sink, long byteCount) {
        long read;
        if (!this.f) {
            try {
                read = this.a_4.g(sink, byteCount);
                if (this.d) {
                    this.d = false;
                    n60 exchange = this.g;
                    ((d60) exchange.c).s((OZ0) exchange.b);
                }
                if (read == -1L) {
                    long endOfStream = read;
                    b(null);
                    return endOfStream;
                }
                long totalBytesRead = this.c + read;
                long expected = this.b;
                // Example: expected 100 and 60 read so far; a read of 50 makes 110, so
                // ProtocolException is thrown, caught below and reported.
                if (expected == -1L || totalBytesRead <= expected) {
                    this.c = totalBytesRead;
                    // Reaching the exact length completes the body without waiting for -1.
                    if (totalBytesRead == expected) {
                        b(null);
                    }
                    return read;
                }
                throw new ProtocolException("expected " + expected + " bytes but received " + totalBytesRead);
            } catch (IOException exception) {
                throw sneakyThrow(b(exception));
            }
        } else {
            throw new IllegalStateException("closed");
        }
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
