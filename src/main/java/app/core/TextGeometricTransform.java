/*
 * Immutable pair of a horizontal scale and a horizontal skew for text. IDENTITY is the shared
 * instance with scale 1 and skew 0. Equality compares both floats, and toString prints as
 * TextGeometricTransform(scaleX=…, skewX=…).
 */
package app.core;

public final class TextGeometricTransform {
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextGeometricTransform)) return false;
        TextGeometricTransform that = (TextGeometricTransform) other;
        return this.scaleX == that.scaleX && this.skewX == that.skewX;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the scale's hash, multiplies it by 31, then adds the skew's hash.
        int result = Float.hashCode(this.scaleX);
        result = result * 31 + Float.hashCode(this.skewX);
        return result;
    }

    @Override
    public final String toString() {
        return FloatText.appendClosing(new StringBuilder("TextGeometricTransform(scaleX=").append(this.scaleX).append(", skewX="), this.skewX, ')');
    }

    /**
     * IDENTITY is declared after the methods, but as a static field it is still set during class
     * initialization, before any outside code can read it.
     */
    public static final TextGeometricTransform IDENTITY = new TextGeometricTransform(1f, 0f);
}
