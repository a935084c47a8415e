// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.text.StringsKt;

/**
 * Static string helpers over StringsKt, several of them doubles of one another.
 */
public final class TextOps {
    private TextOps() {}
    /**
     * The count comes first, the reverse of StringsKt's order: dropLast(2, "hello") gives "hel". A
     * negative count throws IllegalArgumentException.
     */
    public static String dropLast(int n, String s) { return StringsKt.dropLast(s, n); }
    public static boolean isBlank(CharSequence s) { return StringsKt.isBlank(s); }
    public static boolean isBlankStr(CharSequence s) { return StringsKt.isBlank(s); }
    public static String removePrefix(String s, CharSequence prefix) { return StringsKt.removePrefix(s, prefix); }
    public static String trim(CharSequence s) { return StringsKt.trim(s).toString(); }
    public static String trimStart(CharSequence s) { return StringsKt.trimStart(s).toString(); }
    /**
     * Strips any run of the given chars from the end: ("a//", '/') gives "a".
     */
    public static String trimTrailingChar(String s, char... chars) { return StringsKt.trimEnd(s, chars); }
    public static String trimmed(CharSequence s) { return StringsKt.trim(s).toString(); }
    /**
     * A string shorter than n comes back whole.
     */
    public static String truncateTo(int n, String s) { return StringsKt.take(s, n); }
}
