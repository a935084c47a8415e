// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.text.StringsKt;

public final class StringPrefix {
    private StringPrefix() {}
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) { return StringsKt.startsWith(text, prefix, ignoreCase); }
}
