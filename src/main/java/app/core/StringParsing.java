// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.text.StringsKt;

public final class StringParsing {
    private StringParsing() {}
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
    public static Integer toIntOrNull(int radix, String value) { return kotlin.text.StringsKt.toIntOrNull(value, radix); }
    public static Long toLongOrNull(int radix, String value) { return kotlin.text.StringsKt.toLongOrNull(value, radix); }
}
