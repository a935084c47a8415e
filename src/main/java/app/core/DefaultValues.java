/*
 * Shared default constants: a NaN point meaning unspecified, a Density built from two LazyItemKey
 * values, and a packed pair of 0.01f values that is kept as raw bits and also used to build a
 * default spring spec.
 */
package app.core;

import androidx.compose.animation.core.SpringSpec;

import androidx.compose.ui.unit.Density;

public abstract class DefaultValues {
    /**
     * NaN never equals itself, so coordinates of this point can only be detected with isNaN, not
     * ==.
     */
    public static final Point2F UNSPECIFIED = new Point2F(Float.NaN, Float.NaN);
    public static final Density DEFAULT_PAIR = new DensityScope(new LazyItemKey(28), new LazyItemKey(29));
    public static final long DEFAULT_SIZE_BITS;
    public static final SpringSpec DEFAULT_BRUSH;

    static {
        // two 0.01f values packed into the high and low 32 bits
        long sizeBits = (Float.floatToRawIntBits(0.01f) & 4294967295L) | ((long) Float.floatToRawIntBits(0.01f) << 32);
        DEFAULT_SIZE_BITS = sizeBits;
        DEFAULT_BRUSH = new AnimationSpec2(3, new PackedOffset(sizeBits));
    }
}
