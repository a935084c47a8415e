// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.text.StringsKt;

public final class StringSearch {
    private StringSearch() {}
    public static boolean containsChar(CharSequence text, char ch) { return StringsKt.contains(text, ch, false); }
}
