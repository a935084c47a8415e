// R8-merged helper class: each member calls the library function it stands for.
package app.core;

/** Color's static copy(alpha) under its minified name (see {@link Color2}). */
public final class RH {
    private RH() {
    }

    public static long c(long color, float alpha) { return Color2.withAlpha(color, alpha); }

    /** Color.White (ChatComposables reads it as white). */
    public static final long d = Color2.white;
}
