/*
 * Immutable wrapper holding one long value, set once at construction.
 */
package app.core;

public final class LongValue {
    public final long value;

    public LongValue(long j) {
        this.value = j;
    }
}
