package app.core;

/**
 * State value that wraps a single long set at construction.
 */
public final class DurationValue extends StateValue {
    public final long value;

    public DurationValue(long j) {
        this.value = j;
    }
}
