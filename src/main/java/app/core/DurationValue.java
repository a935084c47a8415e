/*
 * Immutable holder for one long value set at construction.
 */
package app.core;

public final class DurationValue {
    public final long value;

    public DurationValue(long j) {
        this.value = j;
    }
}
