/*
 * Defers a value until it is read: getValue ignores the CompositionLocalMap and returns the value
 * of the holder that OffsetMath.lazy made from the initializer.
 */
package app.core;
import androidx.compose.runtime.CompositionLocalMap;

public final class LazyValueRef implements ValueProvider {
    public final SynchronizedLazy holder;

    public LazyValueRef(Thunk initializer) {
        this.holder = OffsetMath.lazy(initializer);
    }

    @Override
    public final Object getValue(CompositionLocalMap thisRef) {
        return this.holder.getValue();
    }
}
