// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.text.StringsKt;
import java.util.List;

public final class StringOps {
    private StringOps() {}
    /**
     * Bit 2 of mask discards start and searches from index 0; bit 4 forces a case-sensitive
     * search. For example, mask 6 with start 5 and ignoreCase true searches from 0
     * case-sensitively. Returns -1 when c is absent.
     */
    public static int indexOf(CharSequence s, char c, int start, boolean ignoreCase, int mask) { return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase); }
    public static boolean isBlank(CharSequence s) { return StringsKt.isBlank(s); }
    public static List<String> lines(CharSequence s) { return StringsKt.lines(s); }
    /**
     * Bit 4 of mask replaces limit with 0, and a limit of 0 puts no cap on the number of parts.
     */
    public static List<String> split(CharSequence s, char[] delimiters, int limit, int mask) { return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : limit); }
    public static String take(int n, String s) { return StringsKt.take(s, n); }
    public static boolean endsWith(CharSequence s, char c) { return StringsKt.endsWith(s, c, false); }
}
