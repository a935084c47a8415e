// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class CommonHelpers {
    private CommonHelpers() {}
    public static String appendTail(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /** A new path at (x1, y1) with a line to (x2, y2) (material icon paths, SettingsToggleContent). */
    public static nE moveLine(float x1, float y1, float x2, float y2) { return new nE(2).s(x1, y1).q(x2, y2); }
    /** Closes the path, then moves to (x1, y1) and draws a line to (x2, y2). */
    public static void closeMoveLine(nE path, float x1, float y1, float x2, float y2) { path.k().s(x1, y1).q(x2, y2); }
    /** A line to (x, y), then width across and height down, and closes the path. */
    public static void lineToRectClose(nE path, float x, float y, float width, float height) { path.q(x, y).p(width).y(height).k(); }
}
