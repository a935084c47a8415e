// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.text.StringsKt;

public final class StringExt {
    private StringExt() {}
    public static String trim(CharSequence s) { return StringsKt.trim(s).toString(); }
}
