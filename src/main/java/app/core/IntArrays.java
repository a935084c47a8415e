/*
 * Holds one zero-length int array, created once when the class loads.
 */
package app.core;

import app.core.kG0;

public abstract class IntArrays {
    public static final int[] EMPTY;

    static {
        new kG0(0);
        EMPTY = new int[0];
    }
}
