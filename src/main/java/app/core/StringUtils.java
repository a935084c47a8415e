// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {}
    /**
     * Keeps the first n characters. An n beyond the length yields all of s, and a negative n
     * throws; each take-style wrapper down to limit behaves the same way.
     */
    public static String take(int n, String s) { return StringsKt.take(s, n); }
    public static String takeFirst(int n, String s) { return StringsKt.take(s, n); }
    public static String takePrefix(int n, String s) { return StringsKt.take(s, n); }
    public static String truncate(int n, String s) { return StringsKt.take(s, n); }
    public static String truncateTo(int n, String s) { return StringsKt.take(s, n); }
    public static String truncateText(int n, String s) { return StringsKt.take(s, n); }
    public static String prefix(int n, String s) { return StringsKt.take(s, n); }
    public static String limit(int n, String s) { return StringsKt.take(s, n); }
    /**
     * Keeps the last n characters, so 3 of "report.txt" gives "txt". A negative n throws.
     */
    public static String takeLast(int n, String s) { return StringsKt.takeLast(s, n); }
    /**
     * Makes the same call as takeLast, so it returns the tail of s.
     */
    public static String readLimited(int n, String s) { return StringsKt.takeLast(s, n); }
    /**
     * Removes the first n characters. An n past the end yields an empty string, and a negative n
     * throws.
     */
    public static String drop(int n, String s) { return StringsKt.drop(s, n); }
    /**
     * Removes the last n characters, under the same bounds as drop.
     */
    public static String dropLast(int n, String s) { return StringsKt.dropLast(s, n); }
    /**
     * True for an empty string or one made only of whitespace, so "" and " \t" both count as
     * blank.
     */
    public static boolean isBlank(CharSequence s) { return StringsKt.isBlank(s); }
    public static boolean isBlankText(CharSequence s) { return StringsKt.isBlank(s); }
    public static boolean isEmptyOrBlank(CharSequence s) { return StringsKt.isBlank(s); }
    public static boolean Z0(CharSequence s) { return StringsKt.isBlank(s); }
    /**
     * The null check runs first, so a null s returns true without reaching the library call.
     */
    public static boolean isNullOrBlank(CharSequence s) { return s == null || StringsKt.isBlank(s); }
    /**
     * The exact inverse of isNullOrBlank: null and blank input both give false.
     */
    public static boolean hasText(CharSequence s) { return s != null && !StringsKt.isBlank(s); }
    /**
     * This and each one-argument trim wrapper through z1 strip whitespace from both ends and
     * convert the result to a String.
     */
    public static String trim(CharSequence s) { return StringsKt.trim(s).toString(); }
    public static String trimAllSpaces(CharSequence s) { return StringsKt.trim(s).toString(); }
    public static String trimString(CharSequence s) { return StringsKt.trim(s).toString(); }
    public static String trimText(CharSequence s) { return StringsKt.trim(s).toString(); }
    public static String trimWhitespace(CharSequence s) { return StringsKt.trim(s).toString(); }
    public static String trimmed(CharSequence s) { return StringsKt.trim(s).toString(); }
    public static String stripWhitespace(CharSequence s) { return StringsKt.trim(s).toString(); }
    public static String z1(CharSequence s) { return StringsKt.trim(s).toString(); }
    /**
     * Removes any of chars from both ends, stopping at the first character outside the set on each
     * side. For example, {'/'} turns "/a/b/" into "a/b", and inner occurrences stay.
     */
    public static String trimChar(String s, char... chars) { return StringsKt.trim(s, chars); }
    public static String trimChars(String s, char... chars) { return StringsKt.trim(s, chars); }
    public static String trimQuotes(String s, char... chars) { return StringsKt.trim(s, chars); }
    public static String stripChar(String s, char... chars) { return StringsKt.trim(s, chars); }
    /**
     * Also a two-sided trim of chars: with {'/'}, "//a//b//" becomes "a//b", and the slashes
     * between kept characters remain.
     */
    public static String normalizeSlashes(String s, char... chars) { return StringsKt.trim(s, chars); }
    /**
     * Trims chars from both ends only, and leaves every character between the kept ends as it is.
     */
    public static String replaceChars(String s, char... chars) { return StringsKt.trim(s, chars); }
    /**
     * Strips whitespace from the end only; the start is kept.
     */
    public static String trimEnd(CharSequence s) { return StringsKt.trimEnd(s).toString(); }
    /**
     * Drops only the trailing characters found in chars, so {'0'} turns "1.500" into "1.5".
     */
    public static String trimEnd(String s, char... chars) { return StringsKt.trimEnd(s, chars); }
    public static String trimStart(CharSequence s) { return StringsKt.trimStart(s).toString(); }
    public static String trimStart(String s, char... chars) { return StringsKt.trimStart(s, chars); }
    /**
     * Substring test in which an empty other is always found. containsIgnoreCase, containsText and
     * J0 make the same call.
     */
    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) { return StringsKt.contains(s, other, ignoreCase); }
    public static boolean containsIgnoreCase(CharSequence s, CharSequence other, boolean ignoreCase) { return StringsKt.contains(s, other, ignoreCase); }
    public static boolean containsText(CharSequence s, CharSequence other, boolean ignoreCase) { return StringsKt.contains(s, other, ignoreCase); }
    public static boolean J0(CharSequence s, CharSequence other, boolean ignoreCase) { return StringsKt.contains(s, other, ignoreCase); }
    /**
     * Character test that is always case-sensitive, as containsChar is too.
     */
    public static boolean contains(CharSequence s, char c) { return StringsKt.contains(s, c, false); }
    public static boolean containsChar(CharSequence s, char c) { return StringsKt.contains(s, c, false); }
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
    public static boolean matchesPrefix(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
    public static boolean startsWithPrefix(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
    /**
     * Checks only the first character, case-sensitively; an empty s gives false.
     */
    public static boolean startsWithChar(CharSequence s, char c) { return StringsKt.startsWith(s, c, false); }
    public static boolean endsWith(String s, String suffix, boolean ignoreCase) { return StringsKt.endsWith(s, suffix, ignoreCase); }
    public static boolean endsWithChar(CharSequence s, char c) { return StringsKt.endsWith(s, c, false); }
    /**
     * Bit 2 of mask resets start to 0, and bit 4 clears ignoreCase. For example, mask 2 with start
     * 7 searches the whole text from 0. The two index wrappers after this one apply the same
     * rules.
     */
    public static int indexOf(CharSequence s, char c, int start, boolean ignoreCase, int mask) { return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase); }
    public static int indexOfChar(CharSequence s, char c, int start, boolean ignoreCase, int mask) { return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase); }
    public static int indexOfChar$default(CharSequence s, char c, int start, boolean ignoreCase, int mask) { return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase); }
    /**
     * String search using the same mask bits. Returns the first index at or after the chosen
     * start, or -1.
     */
    public static int indexOf(CharSequence s, String other, int start, boolean ignoreCase, int mask) { return StringsKt.indexOf(s, other, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase); }
    public static int indexOfString(CharSequence s, String other, int start, boolean ignoreCase, int mask) { return StringsKt.indexOf(s, other, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase); }
    public static int indexOfText(CharSequence s, String other, int start, boolean ignoreCase, int mask) { return StringsKt.indexOf(s, other, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase); }
    /**
     * Takes no mask, so start and ignoreCase are used as given.
     */
    public static int indexOfRegion(int start, CharSequence s, String other, boolean ignoreCase) { return StringsKt.indexOf(s, other, start, ignoreCase); }
    /**
     * Bit 2 of mask starts the backward search at the last index, e.g. 4 for "a/b/c", where it
     * finds the '/' at 3; otherwise the search starts at start. The search is case-sensitive and
     * returns -1 when c is absent.
     */
    public static int lastIndexOf(CharSequence s, char c, int start, int mask) { return StringsKt.lastIndexOf(s, c, (mask & 2) != 0 ? StringsKt.getLastIndex(s) : start, false); }
    public static int lastIndexOfChar(CharSequence s, char c, int start, int mask) { return StringsKt.lastIndexOf(s, c, (mask & 2) != 0 ? StringsKt.getLastIndex(s) : start, false); }
    public static int c1(CharSequence s, char c, int start, int mask) { return StringsKt.lastIndexOf(s, c, (mask & 2) != 0 ? StringsKt.getLastIndex(s) : start, false); }
    /**
     * Searches backward from the last index of s for other, case-sensitively, and returns where it
     * starts or -1.
     */
    public static int lastIndexOf(int mask, CharSequence s, String other) { return StringsKt.lastIndexOf(s, other, StringsKt.getLastIndex(s), false); }
    /**
     * Returns null instead of throwing when index is negative or not below the length.
     */
    public static Character charOrNull(int index, CharSequence s) { return StringsKt.getOrNull(s, index); }
    /**
     * Throws IllegalArgumentException when limit is negative; zero and above pass.
     */
    public static void checkNonNegative(int limit) { StringsKt.requireNonNegativeLimit(limit); }
    /**
     * Concatenates a with the string form of b, so "id=" and 7 give "id=7". A null a appears as
     * "null".
     */
    public static String concat(String a, Object b) { return Intrinsics.stringPlus(a, b); }
    /**
     * Returns s unchanged when it does not start with prefix.
     */
    public static String removePrefix(String s, CharSequence prefix) { return StringsKt.removePrefix(s, prefix); }
    public static String stripPrefix(String s, CharSequence prefix) { return StringsKt.removePrefix(s, prefix); }
    /**
     * Returns s unchanged when it does not end with suffix, and removes only one copy.
     */
    public static String removeSuffix(String s, CharSequence suffix) { return StringsKt.removeSuffix(s, suffix); }
    public static String stripSuffix(String s, CharSequence suffix) { return StringsKt.removeSuffix(s, suffix); }
    /**
     * Returns the text after the final delimiter, or missing when it never occurs, so '/' in
     * "dir/file.txt" gives "file.txt". lastSegment, s1, substringAfterLast and
     * substringAfterLastSeparator make the same call.
     */
    public static String afterLast(char delimiter, String s, String missing) { return StringsKt.substringAfterLast(s, delimiter, missing); }
    public static String lastSegment(char delimiter, String s, String missing) { return StringsKt.substringAfterLast(s, delimiter, missing); }
    public static String s1(char delimiter, String s, String missing) { return StringsKt.substringAfterLast(s, delimiter, missing); }
    public static String substringAfterLast(char delimiter, String s, String missing) { return StringsKt.substringAfterLast(s, delimiter, missing); }
    // The text before the first delimiter: CommandClassifier reads a command's binary and subcommand with it.
    public static String substringAfterLastChar(char delimiter, String s, String missing) { return StringsKt.substringBefore(s, delimiter, missing); }
    public static String substringAfterLastSeparator(char delimiter, String s, String missing) { return StringsKt.substringAfterLast(s, delimiter, missing); }
    /**
     * Returns the text before the first delimiter, or missing when it is absent. cutBeforeChar
     * makes the same call.
     */
    public static String substringBefore(char delimiter, String s, String missing) { return StringsKt.substringBefore(s, delimiter, missing); }
    public static String cutBeforeChar(char delimiter, String s, String missing) { return StringsKt.substringBefore(s, delimiter, missing); }
    /**
     * Returns the text before the final delimiter, so '.' in "a.b.c" gives "a.b". Returns missing
     * when the delimiter is absent.
     */
    public static String substringBeforeLast(char delimiter, String s, String missing) { return StringsKt.substringBeforeLast(s, delimiter, missing); }
    /**
     * Returns the text after the first delimiter, so '=' in "k=v=w" gives "v=w", or missing when
     * it is absent. replaceChars makes the same call.
     */
    public static String replaceChar(char delimiter, String s, String missing) { return StringsKt.substringAfter(s, delimiter, missing); }
    public static String replaceChars(char delimiter, String s, String missing) { return StringsKt.substringAfter(s, delimiter, missing); }
    /**
     * Falls back to s itself when delimiter is absent, as do cutBefore and the two-argument
     * substringAfter below.
     */
    public static String beforeChar(String s, char delimiter) { return StringsKt.substringBefore(s, delimiter, s); }
    public static String cutBefore(String s, String delimiter) { return StringsKt.substringBefore(s, delimiter, s); }
    public static String substringAfter(String s, String delimiter) { return StringsKt.substringAfter(s, delimiter, s); }
    /**
     * Unlike the overload above, the caller chooses the result for a missing delimiter.
     */
    public static String substringAfter(String s, String delimiter, String missing) { return StringsKt.substringAfter(s, delimiter, missing); }
    /**
     * Splits on \r\n, \n or \r, so a trailing line break yields a final empty string.
     */
    public static List<String> lines(CharSequence s) { return StringsKt.lines(s); }
    public static List<String> splitLines(CharSequence s) { return StringsKt.lines(s); }
    /**
     * Any one of delimiters ends a part, and adjacent delimiters leave empty parts. Bit 4 of mask
     * lifts limit, which otherwise caps the count. The four wrappers after this one are identical.
     */
    public static List<String> split(CharSequence s, char[] delimiters, int limit, int mask) { return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : limit); }
    public static List<String> splitByChars(CharSequence s, char[] delimiters, int limit, int mask) { return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : limit); }
    public static List<String> splitChars(CharSequence s, char[] delimiters, int limit, int mask) { return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : limit); }
    public static List<String> splitOn(CharSequence s, char[] delimiters, int limit, int mask) { return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : limit); }
    public static List<String> splitOnAny(CharSequence s, char[] delimiters, int limit, int mask) { return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : limit); }
    /**
     * Applies the same mask and limit rules with string delimiters; splitByStrings makes the same
     * call.
     */
    public static List<String> split(CharSequence s, String[] delimiters, int limit, int mask) { return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : limit); }
    public static List<String> splitByStrings(CharSequence s, String[] delimiters, int limit, int mask) { return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : limit); }
    /**
     * Replaces the characters from start up to, but not including, end, so (1, 3, "X") on "abcd"
     * gives "aXd". An end below start throws.
     */
    public static String replaceRange(CharSequence s, int start, int end, CharSequence replacement) { return StringsKt.replaceRange(s, start, end, replacement).toString(); }
    /**
     * Appends to the caller's builder, so the builder keeps the added text after the copy is
     * returned.
     */
    public static String appendFloatAndEnd(StringBuilder builder, float value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * Follows the same pattern for an int: a builder holding "n=" with 4 and ";" returns "n=4;".
     */
    public static String appendIntAndEnd(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * Joins prefix and message into one warning under tag and returns Log.w's int result.
     */
    public static int logMessage(String prefix, String message, String tag) { return android.util.Log.w(tag, prefix + message); }
    public static String appendIntAndClose(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
}
