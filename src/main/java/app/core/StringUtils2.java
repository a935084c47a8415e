// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StringUtils2 {
    private StringUtils2() {}
    /**
     * Null-safe equality: two nulls are equal, and a null never equals a non-null; otherwise
     * a.equals(b) decides.
     */
    public static boolean objectsEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    /**
     * Throws when value is null, naming paramName in the message.
     */
    public static void checkParameterNotNull(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    /**
     * Throws when value is null, quoting expression in the message.
     */
    public static void requireNonNullNamed(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    /**
     * Throws NullPointerException when value is null and does nothing otherwise.
     */
    public static void checkNotNullValue(Object value) { Intrinsics.checkNotNull(value); }
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
    public static boolean startsWith$default(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
    public static boolean hasPrefix(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
    public static boolean startsWithPrefix(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
    public static boolean endsWith(String s, String suffix, boolean ignoreCase) { return StringsKt.endsWith(s, suffix, ignoreCase); }
    public static boolean endsWithIgnoreCase(String s, String suffix, boolean ignoreCase) { return StringsKt.endsWith(s, suffix, ignoreCase); }
    public static boolean hasSuffix(String s, String suffix, boolean ignoreCase) { return StringsKt.endsWith(s, suffix, ignoreCase); }
    /**
     * Null-safe, so two nulls compare equal. An ignoreCase of false makes this a plain
     * case-sensitive comparison.
     */
    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) { return StringsKt.equals(a, b, ignoreCase); }
    public static boolean textEquals(String a, String b, boolean ignoreCase) { return StringsKt.equals(a, b, ignoreCase); }
    /**
     * Replaces every occurrence of oldValue, matching case-sensitively.
     */
    public static String replace(String s, String oldValue, String newValue) { return StringsKt.replace(s, oldValue, newValue, false); }
    public static String replaceLiteral(String s, String oldValue, String newValue) { return StringsKt.replace(s, oldValue, newValue, false); }
    /**
     * Replaces every oldChar with newChar, case-sensitively.
     */
    public static String replace(String s, char oldChar, char newChar) { return StringsKt.replace(s, oldChar, newChar, false); }
    public static String replaceChar(String s, char oldChar, char newChar) { return StringsKt.replace(s, oldChar, newChar, false); }
    public static String replaceChars(String s, char oldChar, char newChar) { return StringsKt.replace(s, oldChar, newChar, false); }
    /**
     * Concatenates n copies of s. An n of 0 gives an empty string, and a negative n throws.
     */
    public static String repeat(int n, CharSequence s) { return StringsKt.repeat(s, n); }
    /**
     * True when prefix occurs in s beginning at startIndex, as "ell" does at 1 in "hello".
     */
    public static boolean regionMatches(int startIndex, String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, startIndex, ignoreCase); }
    /**
     * Returns null instead of throwing for non-numeric text or values outside the int range, such
     * as "2147483648".
     */
    public static Integer toIntOrNull(String s) { return StringsKt.toIntOrNull(s); }
    public static Integer parseIntOrNull(String s) { return StringsKt.toIntOrNull(s); }
    /**
     * Parses decimal text to a Long and returns null on bad text or overflow.
     */
    public static Long toLongOrNull(String s) { return StringsKt.toLongOrNull(s); }
    public static Long parseLongOrNull(String s) { return StringsKt.toLongOrNull(s); }
    /**
     * Parses in the given radix, so "ff" with 16 gives 255. A radix outside 2 to 36 throws.
     */
    public static Long toLongOrNull(int radix, String s) { return StringsKt.toLongOrNull(s, radix); }
    public static Long parseLongOrNull(int radix, String s) { return StringsKt.toLongOrNull(s, radix); }
    // FunctionAdapter kind 11: SpecParser's line filter drops the code-fence lines with it.
    public static boolean stripDelimiter(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
}
