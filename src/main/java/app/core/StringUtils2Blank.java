// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.text.StringsKt;

public final class StringUtils2Blank {
    private StringUtils2Blank() {}
    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) { return StringsKt.contains(s, other, ignoreCase); }
    public static boolean isBlank(CharSequence s) { return StringsKt.isBlank(s); }
}
