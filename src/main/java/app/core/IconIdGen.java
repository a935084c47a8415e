// R8-merged helper class: each member stands for the library value it names.
package app.core;

/**
 * Compose's {@code VectorKt.DefaultFillType} ({@code PathFillType.NonZero}, whose int value is 0), read by the icon
 * builders before they add a path (Java cannot call its mangled getter).
 */
public final class IconIdGen {
    private IconIdGen() {
    }

    public static final int defaultValue = 0;
    public static final int defaultFillType = 0;
    /** The same read in BrandIcons.createIconPainter. */
    public static final int nextId = 0;
    /** The same read in AccessibilityRowContent's LockOpen icon. */
    public static final int DEFAULT_ID = 0;
}
