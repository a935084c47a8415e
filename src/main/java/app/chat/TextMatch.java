// R8-merged helper class: each member calls the library function it stands for.
package app.chat;
import kotlin.text.StringsKt;

public final class TextMatch {
    private TextMatch() {}
    public static boolean endsWith(String s, String suffix, boolean ignoreCase) { return StringsKt.endsWith(s, suffix, ignoreCase); }
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
}
