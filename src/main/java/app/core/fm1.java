// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.text.StringsKt;

public final class fm1 {
    private fm1() {}
    public static Character T0(int index, CharSequence s) { return StringsKt.getOrNull(s, index); }
    public static int X0(CharSequence s, String other, int start, boolean ignoreCase, int mask) { return StringsKt.indexOf(s, other, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase); }
    public static boolean Z0(CharSequence s) { return StringsKt.isBlank(s); }
    public static String z1(CharSequence s) { return StringsKt.trim(s).toString(); }
}
