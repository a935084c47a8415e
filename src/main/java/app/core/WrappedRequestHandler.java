/*
 * Wraps another RequestHandler. Each incoming Density is wrapped in a DensityScope before it is
 * passed to the delegate, and the delegate's result is returned unchanged.
 */
package app.core;

import androidx.compose.ui.unit.Density;
import kotlin.jvm.internal.Intrinsics;

public final class WrappedRequestHandler implements RequestHandler {

    public final RequestHandler delegate;

    public WrappedRequestHandler(RequestHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Two wrappers are equal when their delegates are equal, and hashCode uses the delegate's
        // hash, so the two stay consistent. A null delegate makes hashCode throw.
        return (o instanceof WrappedRequestHandler) && Intrinsics.areEqual(this.delegate, ((WrappedRequestHandler) o).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final Layout2 handle(Density request) {
        return this.delegate.handle(new DensityScope(request));
    }
}
