package app.core;

/**
 * The vector graphics' DefaultFillType under the name the callers use: PathFillType.NonZero, whose
 * packed value is 0 (the library's getter has a mangled name Java cannot call).
 */
public final class FillTypes {
    private FillTypes() {}
    public static final int defaultType = 0;
}
