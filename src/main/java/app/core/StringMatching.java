// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.text.StringsKt;

public final class StringMatching {
    private StringMatching() {}
    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) { return StringsKt.contains(s, other, ignoreCase); }
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
}
