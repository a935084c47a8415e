/*
 * Shared constants: padding from SpacingTokens.standard and a count of 3.
 */
package app.core;

public abstract class Defaults3 {
    public static final float DEFAULT_PADDING = SpacingTokens.standard;
    public static final int DEFAULT_COUNT;
    static {
        DEFAULT_COUNT = 3;
    }
}
