// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.text.StringsKt;

public final class StringsKt2 {
    private StringsKt2() {}
    public static boolean isBlank(CharSequence s) { return StringsKt.isBlank(s); }
    public static String take(int n, String s) { return StringsKt.take(s, n); }
}
