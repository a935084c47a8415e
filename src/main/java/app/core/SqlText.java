// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.text.StringsKt;

public final class SqlText {
    private SqlText() {}
    public static String trimIndent(String text) { return StringsKt.trimIndent(text); }
}
