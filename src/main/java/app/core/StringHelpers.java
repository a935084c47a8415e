// R8-merged helper class: each member calls the library function it stands for.
package app.core;


/**
 * Small text helpers over Kotlin's string functions, plus one Compose resource read inside a
 * group.
 */
public final class StringHelpers {
    private StringHelpers() {}
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
    /**
     * Appends the int in decimal, then suffix, and returns the builder's whole content.
     */
    public static String appendTail(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static boolean isBlank(String value) { return kotlin.text.StringsKt.isBlank(value); }
    /**
     * n comes before the string. The result holds the first n characters, or the whole string if
     * it is shorter: 3 and "hello" give "hel". A negative n makes take throw
     * IllegalArgumentException.
     */
    public static String truncate(int n, String s) { return kotlin.text.StringsKt.take(s, n); }
    /** stringResource(resId) inside its own replace group (the composer is passed twice by the callers). */
    public static String resolveString(androidx.compose.runtime.Composer composer, int key, int resId, androidx.compose.runtime.Composer same, boolean isNode) { composer.startReplaceGroup(key); String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(resId, composer, 0); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return text; }
    /**
     * A long followed by suffix: 5 and "m" give "5m".
     */
    public static String formatAgo(long value, String suffix) { return value + suffix; }
    /**
     * Returns a CharSequence, so callers needing a String must call toString.
     */
    public static CharSequence trim(String value) { return kotlin.text.StringsKt.trim((CharSequence) value); }
    /**
     * With ignoreCase false the match is exact: "Hello" and "hello" only match when ignoreCase is
     * true.
     */
    public static boolean contains(CharSequence text, String other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(text, other, ignoreCase); }
    public static void checkLimit(int limit) { kotlin.text.StringsKt.requireNonNegativeLimit(limit); }
    /**
     * Case-sensitive, and it checks the builder's contents without making a String.
     */
    public static boolean endsWith(StringBuilder builder, String suffix) { return kotlin.text.StringsKt.endsWith(builder, suffix, false); }
    /**
     * Removes the smallest common indent from every line and drops a blank first or last line.
     */
    public static String trimIndent(String value) { return kotlin.text.StringsKt.trimIndent(value); }
}
