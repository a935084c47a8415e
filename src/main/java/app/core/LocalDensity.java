package app.core;

/**
 * Context element that carries a mutable density starting at 1.0. getDensity reads its current
 * value.
 */
public final class LocalDensity implements DensityElement {
    public final ParcelableFloatState density = new ParcelableFloatState(1.0f);

    @Override
    public final Object fold(Function2 function2, Object obj) {
        return function2.invoke(obj, this);
    }

    @Override
    public final Keyed get(Closeable2 key) {
        return Alignment.c0(this, key);
    }

    @Override
    public final float getDensity() {
        return this.density.readValue();
    }

    @Override
    public final ContextElement plus(ContextElement context) {
        return Alignment.q0(this, context);
    }

    @Override
    public final ContextElement minusKey(Closeable2 key) {
        return Alignment.k0(this, key);
    }
}
