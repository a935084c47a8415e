/*
 * Requires alpha and two colors from implementers and supplies overridable defaults: a 48 by 48
 * size packed into one long, corner 16, border 2 and unbounded width.
 */
package app.core;

public interface LayoutConstraints {
    float getAlpha();

    long getBackgroundColor();

    long getContentColor();

    default long defaultSize() {
        float size = 48;
        return SizePacking.packFloats(size, size);
    }

    default float cornerRadius() {
        return 16;
    }

    default float borderWidth() {
        return 2;
    }

    default float maxWidth() {
        return Float.MAX_VALUE;
    }
}
