/*
 * Continuation that forwards every resume to its delegate unchanged but reports its own WU context
 * instead of the delegate's. The caller frame is the delegate when it implements lV, and null
 * otherwise.
 */
package app.core;

import app.core.WU;
import app.core.lV;
import kotlin.coroutines.Continuation;

public final class DelegatingContinuation3 implements Continuation, lV {
    public final Continuation delegate;
    public final WU context;

    public DelegatingContinuation3(Continuation delegate, WU context) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public final lV getCallerFrame() {
        return delegate instanceof lV ? (lV) delegate : null;
    }

    @Override
    public WU getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
