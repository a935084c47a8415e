/*
 * Layout constants: spacingTiny is 4, spacingSmall and spacingMedium copy it and so are also 4,
 * and iconSize is set in the static block to 48.
 */
package app.core;

public abstract class Spacing {
    public static final float iconSize;
    public static final float spacingTiny = (float) 4.0d;
    public static final float spacingSmall = spacingTiny;
    public static final float spacingMedium = spacingSmall;

    static {
        // 4.0 × 12 = 48.
        iconSize = (float) (4.0d * 12);
    }
}
