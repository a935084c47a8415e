/*
 * Static helpers that never return normally: fail and require throw IllegalArgumentException, and
 * checkState throws IllegalStateException with the message.
 */
package app.core;

public abstract class Preconditions2 {
    public static final Void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }
}
