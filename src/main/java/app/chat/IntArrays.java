/*
 * Keeps one shared zero-length `int` array, created once when the class is initialized.
 */
package app.chat;

public abstract class IntArrays {
    public static final int[] EMPTY_INTS;

    static {
        new IntArraySentinel(0);
        EMPTY_INTS = new int[0];
    }
}
