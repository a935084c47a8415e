// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Ll0 {
    private Ll0() {}
    /**
     * Throws NullPointerException naming paramName when value is null.
     */
    public static void x(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void w(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void u(Object value) { Intrinsics.checkNotNull(value); }
    /**
     * Returns -1, 0 or 1 as a is less than, equal to or greater than b.
     */
    public static int y(int a, int b) { return Intrinsics.compare(a, b); }
    /**
     * Packs the four 0–255 channels into a Compose Color's long.
     */
    public static long f(int red, int green, int blue, int alpha) { return androidx.compose.ui.graphics.ColorKt.Color(red, green, blue, alpha); }
    public static int Z(long color) { return Color2.toArgb(color); }
}
