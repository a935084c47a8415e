// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.text.StringsKt;

public final class StringChecks {
    private StringChecks() {}
    public static boolean endsWith(String s, String suffix, boolean ignoreCase) { return StringsKt.endsWith(s, suffix, ignoreCase); }
    public static boolean isBlank(CharSequence s) { return StringsKt.isBlank(s); }
    public static Integer toIntOrNull(String s) { return StringsKt.toIntOrNull(s); }
}
