/*
 * Layout constants held as statics, several as aliases: ICON_CONTAINER_SIZE equals ICON_SIZE's 56,
 * and SMALL_PADDING and BOTTOM_PADDING equal MIN_PADDING.
 */
package app.core;

public abstract class LayoutDefaults2 {
    public static final float MIN_PADDING = LayoutDimens.PADDING_MIN;
    public static final int MAX_LINES;
    public static final float ICON_SIZE = (float)56;
    public static final float ICON_CONTAINER_SIZE;
    public static final float SMALL_PADDING;
    public static final float LARGE_PADDING;
    public static final float BOTTOM_PADDING;

    static {
        MAX_LINES = 6;

        ICON_CONTAINER_SIZE = ICON_SIZE;
        SMALL_PADDING = MIN_PADDING;
        LARGE_PADDING = LayoutDimens.PADDING_LARGE;
        BOTTOM_PADDING = SMALL_PADDING;
    }
}
