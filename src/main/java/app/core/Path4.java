// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.text.StringsKt;

public final class Path4 {
    private Path4() {}
    public static String take(int n, String s) { return StringsKt.take(s, n); }
    public static String extension(char delimiter, String s, String missing) { return StringsKt.substringAfterLast(s, delimiter, missing); }
}
