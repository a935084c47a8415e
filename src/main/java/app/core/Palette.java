// R8-merged helper class: each member calls the library function it stands for.
package app.core;

/** Color.Companion constants and Color.copy(alpha) under the names the callers use (see {@link Color2}). */
public final class Palette {
    private Palette() {
    }

    public static final long black = Color2.black;
    public static final long white = Color2.white;
    public static final long transparent = Color2.transparent;

    public static long withAlpha(long color, float alpha) { return Color2.withAlpha(color, alpha); }
    public static long copyAlpha(long color, float alpha) { return Color2.copyAlpha(color, alpha); }
}
