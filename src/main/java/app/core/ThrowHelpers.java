/*
 * Static helpers that each throw every time: IllegalStateException, IllegalArgumentException or
 * IndexOutOfBoundsException with the given message. The Void-returning variants can sit where an
 * expression is expected, though they never return normally.
 */
package app.core;

public abstract class ThrowHelpers {
    public static final Void throwIllegalStateNothing(String message) {
        throw new IllegalStateException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final Void throwIllegalArgumentNothing(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
