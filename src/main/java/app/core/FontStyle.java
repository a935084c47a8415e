/*
 * Wraps an int style code whose toString maps 0 to Normal, 1 to Italic and anything else to
 * Invalid; equality and hash use the code alone.
 */
package app.core;

public final class FontStyle {
    public final int value;

    public FontStyle(int value) {
        this.value = value;
    }

    public static final boolean equalsStyle(int i, int i2) {
        return i == i2;
    }

    public static String styleName(int i) {
        return equalsStyle(i, 0) ? "Normal" : equalsStyle(i, 1) ? "Italic" : "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FontStyle)) {
            return false;
        }
        // Two wrappers with the same code are equal even when that code is neither 0 nor 1.
        return this.value == ((FontStyle) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return styleName(this.value);
    }
}
