package app.core;

public abstract class Preconditions {
    /** Throws {@link IllegalArgumentException} with `message`. */
    public static final void fail(String message) {
        // Always throws and never returns normally.
        throw new IllegalArgumentException(message);
    }
}
