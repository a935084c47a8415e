/*
 * Holds a single static flags default, set to zero.
 */
package app.core;

public abstract class AppConstants2 {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
