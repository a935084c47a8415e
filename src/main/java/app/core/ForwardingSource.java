/*
 * Wraps another ReadableSource and passes timeout, close and read2 straight to it; subclasses may
 * override close or read2 to add behavior, while timeout stays bound to the delegate.
 */
package app.core;

import java.io.IOException;

public abstract class ForwardingSource implements ReadableSource {

    public final ReadableSource delegate;

    public ForwardingSource(ReadableSource readableSource) {
        AppUtilsKt2.checkParameterNotNull(readableSource, "delegate");
        this.delegate = readableSource;
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public long read2(Buffer2 buffer2, long j) {
        AppUtilsKt2.checkParameterNotNull(buffer2, "sink");
        return this.delegate.read2(buffer2, j);
    }

    /**
     * Prints the runtime subclass name around the delegate, for example Foo(inner).
     */
    public final String toString() {
        return getClass().getSimpleName() + "(" + this.delegate + ')';
    }
}
