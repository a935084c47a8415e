/*
 * Wraps another byte sink and hands every write, flush, timeout query and close straight to it, so
 * a subclass overrides only the calls it needs to intercept.
 */
package a;

import app.core.AppUtilsKt2;
import app.core.Buffer2;
import app.core.ByteSink2;

public abstract class ForwardingSink implements ByteSink2 {
    public final ByteSink2 delegate;

    public ForwardingSink(ByteSink2 delegate) {
        // A null delegate fails here, when the sink is built, rather than on the first forwarded
        // call.
        AppUtilsKt2.checkParameterNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        AppUtilsKt2.checkParameterNotNull(source, "source");
        this.delegate.write(source, byteCount);
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public final ED1 timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    public final String toString() {
        // Prints the concrete subclass name around the delegate's own text.
        return getClass().getSimpleName() + "(" + this.delegate + ')';
    }
}
