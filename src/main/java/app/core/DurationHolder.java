/*
 * Immutable wrapper that holds a single long value set at construction.
 */
package app.core;

public final class DurationHolder {
    public final long value;
    public DurationHolder(long value) {
        this.value = value;
    }
}
