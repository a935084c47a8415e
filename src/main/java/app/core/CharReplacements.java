// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.text.StringsKt;

public final class CharReplacements {
    private CharReplacements() {}
    public static boolean D0(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
    public static boolean t0(String s, String suffix, boolean ignoreCase) { return StringsKt.endsWith(s, suffix, ignoreCase); }
    public static String z0(String s, char oldChar, char newChar) { return StringsKt.replace(s, oldChar, newChar, false); }
}
