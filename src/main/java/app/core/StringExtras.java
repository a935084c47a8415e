// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.text.StringsKt;

public final class StringExtras {
    private StringExtras() {}
    public static boolean startsWithText(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
    public static Integer toIntOrNull(String s) { return StringsKt.toIntOrNull(s); }
}
