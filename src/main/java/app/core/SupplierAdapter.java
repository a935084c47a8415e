/*
 * Adapts a ValueSupplier to Thunk: each invoke returns a fresh source.get() with no caching,
 * whatever the kind.
 */
package app.core;

public final class SupplierAdapter implements Thunk {
    public final ValueSupplier source;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.source.get();
            default:
                return this.source.get();
        }
    }

    public SupplierAdapter(ValueSupplier valueSupplier, int n) {
        this.kind = n;
        this.source = valueSupplier;
    }
}
