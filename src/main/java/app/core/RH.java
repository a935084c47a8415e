// R8-merged helper class: each member calls the library function it stands for.
package app.core;

/** Color's static copy(alpha) under its minified name (see {@link Color2}). */
public final class RH {
    private RH() {
    }

    public static long c(long color, float alpha) { return Color2.withAlpha(color, alpha); }

    /**
     * Color.Black: the fill of the material icon paths built in SettingsToggleContent and FilePreviewOther, as
     * material-icons' materialPath fills with SolidColor(Color.Black), and the paint colour ShaderPainter sets for a
     * shader brush, as ShaderBrush.applyTo does.
     */
    public static final long b = Color2.black;

    /** Color.White (ChatComposables reads it as white). */
    public static final long d = Color2.white;
}
