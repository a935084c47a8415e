/*
 * Holds one float constant, ONE, set to 1 in a static initializer.
 */
package app.core;

public abstract class Constants2 {
    public static final float ONE;

    static {
        ONE = 1;
    }
}
