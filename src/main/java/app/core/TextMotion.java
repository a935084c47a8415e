/*
 * Value type pairing an int linearity with an animated flag. Two constants name the recognised
 * combinations, and equals, hashCode and toString work on both fields.
 */
package app.core;

/**
 * Text motion setting: static or animated.
 */
public final class TextMotion {
    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);

    public final int linearity;
    public final boolean animated;

    public TextMotion(int linearity, boolean animated) {
        this.linearity = linearity;
        this.animated = animated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextMotion)) return false;
        TextMotion that = (TextMotion) other;
        int thisLinearity = this.linearity;
        int thatLinearity = that.linearity;
        if (!Linearity.isSameValue(thisLinearity, thatLinearity)) return false;
        return this.animated == that.animated;
    }

    @Override
    public final int hashCode() {
        // STATIC hashes to 2 * 31 + Boolean.hashCode(false) = 62 + 1237 = 1299, and ANIMATED to 31
        // + 1231 = 1262.
        int h = Integer.hashCode(this.linearity) * 31;
        return Boolean.hashCode(this.animated) + h;
    }

    @Override
    public final String toString() {
        // Any other combination, such as linearity 1 with animated false, prints as Invalid.
        return this.equals(STATIC) ? "TextMotion.Static"
            : this.equals(ANIMATED) ? "TextMotion.Animated"
            : "Invalid";
    }
}
