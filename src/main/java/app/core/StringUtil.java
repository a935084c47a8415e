// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.text.StringsKt;
import java.util.List;

public final class StringUtil {
    private StringUtil() {}
    public static boolean containsChar(CharSequence s, char c) { return StringsKt.contains(s, c, false); }
    public static boolean containsText(CharSequence s, CharSequence other, boolean ignoreCase) { return StringsKt.contains(s, other, ignoreCase); }
    public static String drop(int n, String s) { return StringsKt.drop(s, n); }
    public static String dropCharacters(int n, String s) { return StringsKt.drop(s, n); }
    public static String dropLastChars(int n, String s) { return StringsKt.dropLast(s, n); }
    /**
     * Bit 2 of mask searches from 0 and bit 4 drops ignoreCase. Returns -1 when c does not occur.
     */
    public static int indexOfChar(CharSequence s, char c, int start, boolean ignoreCase, int mask) { return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase); }
    public static boolean isBlank(CharSequence s) { return StringsKt.isBlank(s); }
    public static String removePrefix(String s, CharSequence prefix) { return StringsKt.removePrefix(s, prefix); }
    /**
     * Bit 4 of mask lifts the limit. Otherwise limit caps the number of parts, so "a,b,c" with
     * limit 2 gives "a" and "b,c".
     */
    public static List<String> split(CharSequence s, String[] delimiters, int limit, int mask) { return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : limit); }
    public static List<String> split(CharSequence s, char[] delimiters, int limit, int mask) { return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : limit); }
    public static List<String> splitBy(CharSequence s, char[] delimiters, int limit, int mask) { return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : limit); }
    public static boolean startsWithPrefix(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
    /**
     * When delimiter does not occur, s itself comes back unchanged.
     */
    public static String substringAfter(String s, String delimiter) { return StringsKt.substringAfter(s, delimiter, s); }
    /**
     * Returns the text after the final delimiter, or missing when none occurs. For example, '/' in
     * "a/b/c" gives "c".
     */
    public static String substringAfterLast(char delimiter, String s, String missing) { return StringsKt.substringAfterLast(s, delimiter, missing); }
    public static String substringBefore(char delimiter, String s, String missing) { return StringsKt.substringBefore(s, delimiter, missing); }
    /**
     * Keeps the text before the final delimiter, so '.' in "x.tar.gz" gives "x.tar". Returns
     * missing when the delimiter is absent.
     */
    public static String substringBeforeLastChar(char delimiter, String s, String missing) { return StringsKt.substringBeforeLast(s, delimiter, missing); }
    /**
     * A negative n throws, and an n past the end returns all of s.
     */
    public static String take(int n, String s) { return StringsKt.take(s, n); }
    public static String takeLast(int n, String s) { return StringsKt.takeLast(s, n); }
    /**
     * Strips leading and trailing characters that Kotlin counts as whitespace, returning a new
     * String.
     */
    public static String trim(CharSequence s) { return StringsKt.trim(s).toString(); }
    public static String trimText(CharSequence s) { return StringsKt.trim(s).toString(); }
    public static String truncate(int n, String s) { return StringsKt.take(s, n); }
    /**
     * With no delimiter present, the whole of s is returned.
     */
    public static String substringAfterLast(String s, char delimiter) { return StringsKt.substringAfterLast(s, delimiter, s); }
}
