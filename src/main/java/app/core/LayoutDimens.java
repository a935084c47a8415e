/*
 * Shared layout sizes for card padding and icon size, fixed when the class loads.
 */
package app.core;

public abstract class LayoutDimens {
    public static final float cardPadding = Dimens40.DEFAULT;
    public static final float iconSize;

    static {
        float smallSize = Sizes.SMALL;
        iconSize = Sizes.MEDIUM;
    }
}
