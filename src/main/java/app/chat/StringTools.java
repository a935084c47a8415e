// R8-merged helper class: each member calls the library function it stands for.
package app.chat;
import kotlin.text.StringsKt;

public final class StringTools {
    private StringTools() {}
    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) { return StringsKt.contains(s, other, ignoreCase); }
    public static String trim(CharSequence s) { return StringsKt.trim(s).toString(); }
}
