package app.core;

/**
 * Holds the System.nanoTime() value taken when the class is loaded.
 */
public abstract class Clock {
    public static final int baseOffset;
    public static final long startNanos;

    static {
        baseOffset = 0;
        // Set once per class load. Only differences between nanoTime readings are meaningful.
        startNanos = System.nanoTime();
    }
}
