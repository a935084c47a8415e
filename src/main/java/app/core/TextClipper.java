// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.text.StringsKt;

public final class TextClipper {
    private TextClipper() {}
    public static String clip(int n, String s) { return StringsKt.take(s, n); }
}
