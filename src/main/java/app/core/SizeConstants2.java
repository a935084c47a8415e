/*
 * Two size constants, with the minimum set equal to the default of 40.
 */
package app.core;

public abstract class SizeConstants2 {
    public static final float minSize;
    public static final float defaultSize;

    static {
        defaultSize = 40;
        minSize = defaultSize;
    }
}
