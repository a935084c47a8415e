// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.text.StringsKt;

public final class TextParse {
    private TextParse() {}
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
    public static Integer toIntOrNull(String value) { return kotlin.text.StringsKt.toIntOrNull(value); }
}
