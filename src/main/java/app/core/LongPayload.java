/*
 * Wraps a single long in an immutable object.
 */
package app.core;

public final class LongPayload {
    public final long value;

    public LongPayload(long value) {
        this.value = value;
    }

}
