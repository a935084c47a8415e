/*
 * Wraps one immutable long and returns it unchanged from getValue.
 */
package app.core;

public final class PackedValue implements LongSupplier {
    public final long value;

    public PackedValue(long value) {
        this.value = value;
    }

    @Override
    public final long getValue() {
        return this.value;
    }
}
