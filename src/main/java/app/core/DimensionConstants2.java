/*
 * Groups fixed size values that are set once in the static initializer. Only fabSize is a float;
 * the other values are ints.
 */
package app.core;

public abstract class DimensionConstants2 {

    public static final int iconSizeLarge;

    public static final int iconSizeMedium;

    public static final int iconSizeSmall;

    public static final float fabSize;

    public static final int labelSize;

    public static final int captionSize;

    static {
        iconSizeLarge = 26;
        iconSizeMedium = 18;
        iconSizeSmall = 10;
        fabSize = (float) 40.0;
        labelSize = 18;
        captionSize = 19;
    }
}
