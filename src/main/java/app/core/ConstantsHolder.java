/*
 * Holds the index constant 0; loading the class also constructs one IntSlot with 0.
 */
package app.core;

public abstract class ConstantsHolder {
    public static final int DEFAULT_INDEX = 0;

    static {
        new IntSlot(0);
    }
}
