// R8-merged helper class: each member stands for the library value it names.
package app.core;

/**
 * Compose's {@code VectorKt.DefaultFillType} ({@code PathFillType.NonZero}, whose int value is 0), read by the icon
 * builders before they add a path, as {@link IconIdGen} gives it (Java cannot call its mangled getter).
 */
public final class PathDefaults {
    private PathDefaults() {
    }

    public static final int FILL_TYPE = IconIdGen.defaultFillType;
    public static final int fillType = IconIdGen.defaultFillType;
}
