package app.core;

/**
 * The vector graphics' DefaultFillType under the names the callers use: PathFillType.NonZero, whose
 * packed value is 0 (the library's getter has a mangled name Java cannot call).
 */
public final class VectorDefaults {
    private VectorDefaults() {}
    public static final int defaultFillType = 0;
    public static final int fillType = 0;
    public static final int DEFAULT_FILL_TYPE = 0;
}
