package app.core;

public abstract class FloatTolerance {
    public static final float DEFAULT_WEIGHT = 6.0f;
    public static final float MIN_WEIGHT = 1.0f;

    /**
     * NaN counts as zero. Otherwise the threshold is an absolute value below 0.5, so 0.49 gives
     * true and -0.5 gives false.
     */
    public static final boolean isApproxZero(float f) {
        return Float.isNaN(f) || Math.abs(f) < 0.5f;
    }
}
