// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.List;

import java.util.ArrayList;
import android.content.Context;
/**
 * Static helpers that build strings by concatenation or StringBuilder appends, and that fold one
 * value into a running hash as (acc + hash) * multiplier; many methods share an identical body and
 * differ only in name or parameter order.
 */
public final class FormatUtils {
    private FormatUtils() {}
    /**
     * Java string concatenation renders the long in decimal, so format(42, "id=", ";") gives
     * "id=42;" and a negative value keeps its minus sign.
     */
    public static String format(long value, String prefix, String suffix) { return prefix + value + suffix; }
    public static String numbered(int value, String prefix) { return prefix + value; }
    /**
     * Appends to the caller's builder rather than a new one, so the returned string includes
     * everything already in the builder, and the builder keeps the appended text after the call.
     */
    public static String formatSuffix(long value, String suffix, StringBuilder builder) { return builder.append(value).append(suffix).toString(); }
    public static String joinStrings(String a, String b, String c, String d) { return a + b + c + d; }
    /**
     * One step of a multiplicative hash: acc 0, multiplier 31 and a list whose hashCode is 5 give
     * (0 + 5) * 31 = 155; int overflow wraps silently, and a null list throws
     * NullPointerException.
     */
    public static int combineListHash(int acc, int multiplier, List list) {
        return (acc + list.hashCode()) * multiplier;
    }
    /**
     * builder.append(long) writes the decimal digits, so a builder holding "size=" with value 12
     * and suffix ")" returns "size=12)".
     */
    public static String appendLongAndClose(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
    /**
     * Long.hashCode folds the two halves of the long as (int) (value ^ (value >>> 32)), so 1L <<
     * 32 hashes to 1 and a value below 2^31 hashes to itself.
     */
    public static int combineLongHash(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }
    /**
     * Delegates to appendLongAndClose, so the result matches that method's for the same arguments,
     * and the builder is mutated in the same way.
     */
    public static String finishLong(long value, String suffix, StringBuilder builder) {
        return appendLongAndClose(value, suffix, builder);
    }
    /**
     * This body is the same as appendLongAndClose's: the value's digits, then the suffix, then the
     * builder's whole content.
     */
    public static String appendAndBuild(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
    /**
     * The same step as combineLongHash; acc 1, multiplier 31 and value 2 give (1 + 2) * 31 = 93.
     */
    public static int hashLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }
    public static int addLongHash(int acc, int multiplier, long value) { return (acc + Long.hashCode(value)) * multiplier; }
    /**
     * The list comes first here and acc and multiplier after it; addHash just below takes the same
     * three values in the other order.
     */
    public static int addHashOf(List value, int acc, int multiplier) { return (acc + value.hashCode()) * multiplier; }
    public static int addHash(int acc, int multiplier, List v) { return (acc + v.hashCode()) * multiplier; }
    /**
     * append(Object) writes String.valueOf(value), so a list of 1 and 2 is written as "[1, 2]",
     * and a null list is written as "null" instead of throwing.
     */
    public static String appendAndClose(String suffix, StringBuilder builder, ArrayList value) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendAndClose(StringBuilder builder, List value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * A boolean is written as "true" or "false" before the suffix.
     */
    public static String appendAndClose(StringBuilder builder, boolean value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * Overloads of appendAndClose are told apart only by parameter types and order (ArrayList with
     * the suffix first, List or boolean with the builder first, long first), so a call's argument
     * types choose the body.
     */
    public static String appendAndClose(long value, String suffix, StringBuilder builder) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendAndToString(StringBuilder builder, List value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendBooleanAndBuild(StringBuilder builder, boolean value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendBooleanAndClose(StringBuilder builder, boolean value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendBooleanField(StringBuilder builder, boolean value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendBooleanWithSuffix(StringBuilder builder, boolean value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendClose(StringBuilder builder, List value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * The ArrayList overload puts the suffix first, while the boolean overload below puts the
     * builder first.
     */
    public static String appendClosing(String suffix, StringBuilder builder, ArrayList value) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendClosing(StringBuilder builder, boolean value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendFlagAndClose(StringBuilder builder, boolean value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendList(StringBuilder builder, List value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendListAndClose(String suffix, StringBuilder builder, ArrayList value) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendListField(String suffix, StringBuilder builder, ArrayList value) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendListWithSuffix(String suffix, StringBuilder builder, ArrayList value) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendLong(long value, String suffix, StringBuilder builder) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendLongAndEnd(long value, String suffix, StringBuilder builder) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendLongAndFinish(long value, String suffix, StringBuilder builder) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendLongAndSuffix(long value, String suffix, StringBuilder builder) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendLongField(long value, String suffix, StringBuilder builder) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendLongWith(long value, String suffix, StringBuilder builder) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendObjectAndBuild(StringBuilder builder, List value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendObjectAndClose(StringBuilder builder, List value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendSuffixed(String suffix, StringBuilder builder, ArrayList value) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * The suffix is a char, so exactly one character follows the string; a null string is written
     * as "null".
     */
    public static String appendTag(StringBuilder builder, String value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendTail(StringBuilder builder, boolean value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendValue(long value, String suffix, StringBuilder builder) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * This body is the same as appendTag's and closeWith(StringBuilder, String, char)'s.
     */
    public static String appendWithChar(StringBuilder builder, String value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendWithSuffix(StringBuilder builder, List value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String closeWith(String suffix, StringBuilder builder, ArrayList value) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String closeWith(StringBuilder builder, String value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * combineHash has three overloads: an ArrayList first, or acc and multiplier followed by a
     * List or a long; the long overload uses Long.hashCode instead of an object hash.
     */
    public static int combineHash(ArrayList v, int acc, int multiplier) { return (acc + v.hashCode()) * multiplier; }
    public static int combineHash(int acc, int multiplier, List v) { return (acc + v.hashCode()) * multiplier; }
    /**
     * With multiplier 31, two steps over the longs 1 and 2 starting from acc 0 give (0 + 1) * 31 =
     * 31, then (31 + 2) * 31 = 1023.
     */
    public static int combineHash(int acc, int multiplier, long v) { return (acc + Long.hashCode(v)) * multiplier; }
    public static int combineObjectHash(ArrayList v, int acc, int multiplier) { return (acc + v.hashCode()) * multiplier; }
    public static int combineObjectHash(int acc, int multiplier, List v) { return (acc + v.hashCode()) * multiplier; }
    public static String concatCapped(String suffix, StringBuilder builder, ArrayList value) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * The same hash step as combineHash(int, int, List).
     */
    public static int d(int acc, int multiplier, List v) { return (acc + v.hashCode()) * multiplier; }
    public static String finish(StringBuilder builder, List value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishBoolean(StringBuilder builder, boolean value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishToString(String suffix, StringBuilder builder, ArrayList value) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishToString(StringBuilder builder, boolean value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishWith(String suffix, StringBuilder builder, ArrayList value) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishWithBoolean(StringBuilder builder, boolean value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishWithSuffix(long value, String suffix, StringBuilder builder) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static int hashCombine(int acc, int multiplier, List v) { return (acc + v.hashCode()) * multiplier; }
    /**
     * The long overload of hashCombine; it folds the value with Long.hashCode, unlike the List
     * overload above it, which calls hashCode on the list.
     */
    public static int hashCombine(int acc, int multiplier, long v) { return (acc + Long.hashCode(v)) * multiplier; }
    public static int hashWithLong(int acc, int multiplier, long v) { return (acc + Long.hashCode(v)) * multiplier; }
    public static int mixHash(ArrayList v, int acc, int multiplier) { return (acc + v.hashCode()) * multiplier; }
    public static int mixHash(int acc, int multiplier, List v) { return (acc + v.hashCode()) * multiplier; }
    public static int mixLong(int acc, int multiplier, long v) { return (acc + Long.hashCode(v)) * multiplier; }
    public static int mixLongHash(int acc, int multiplier, long v) { return (acc + Long.hashCode(v)) * multiplier; }
    public static int mixObject(int acc, int multiplier, List v) { return (acc + v.hashCode()) * multiplier; }
    public static String concat(String a, String b, String c, String d) { return a + b + c + d; }
    public static String concat(String a, String b, String c, String d, String e) { return a + b + c + d + e; }
    public static String appendWithSuffix(long value, String suffix, StringBuilder builder) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendValueAndClose(StringBuilder builder, java.util.List value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * checkNotNullParameter throws when value is null and names paramName in its message;
     * otherwise value is not read again, and result comes back unchanged whatever its content.
     */
    public static String requireNamed(String value, String name, String result) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); return result; }
    /**
     * The message text is resolved through the first Context, while the toast is built with the
     * second; Toast.makeText expects a thread with a Looper, normally the main thread, and
     * duration is one of Toast's LENGTH constants.
     */
    public static void showToast(Context resources, int resId, Context context, int duration) { android.widget.Toast.makeText(context, resources.getString(resId), duration).show(); }
    public static String h(int value, String prefix, String suffix) { return prefix + value + suffix; }
    public static String surround(int value, String prefix, String suffix) { return prefix + value + suffix; }
    public static String surroundNumber(int value, String prefix, String suffix) { return prefix + value + suffix; }
    public static String wrapLong(long value, String prefix, String suffix) { return prefix + value + suffix; }
    public static String createTempName(long value, String prefix, String suffix) { return prefix + value + suffix; }
    public static String withPrefix(long value, String prefix) { return prefix + value; }
    public static String withPrefix(int value, String prefix) { return prefix + value; }
    public static String withIndex(int value, String prefix) { return prefix + value; }
    public static String prefixWith(long value, String prefix) { return prefix + value; }
    /**
     * The byte is widened to int with its sign, so a byte holding -1 gives prefix + "-1", not 255.
     */
    public static String prefixWithByte(byte value, String prefix) { return prefix + ((int) value); }
    public static String formatMessage(int value, String prefix) { return prefix + value; }
    public static String formatWithId(int value, String prefix) { return prefix + value; }
    public static String formatWithLabel(long value, String prefix) { return prefix + value; }
    /**
     * This concat overload takes an int and a prefix, so it shares a name with the four- and
     * five-string versions but returns prefix + value.
     */
    public static String concat(int value, String prefix) { return prefix + value; }
    public static String concatParts(String a, String b, String c, String d) { return a + b + c + d; }
    public static String join(String a, String b, String c, String d, String e) { return a + b + c + d + e; }
    /**
     * Returns the builder instead of a string so that more appends can follow; the four parts are
     * written in argument order to the caller's builder.
     */
    public static StringBuilder appendParts(StringBuilder builder, int first, String second, int third, String fourth) { builder.append(first); builder.append(second); builder.append(third); builder.append(fourth); return builder; }
    public static StringBuilder appendIntFields(StringBuilder builder, int first, String second, int third, String fourth) { builder.append(first); builder.append(second); builder.append(third); builder.append(fourth); return builder; }
    /**
     * Starts a fresh builder with first as its initial content; newBuilder("w=", 3, ",h=", 4, "")
     * holds "w=3,h=4".
     */
    public static StringBuilder newBuilder(String first, int second, String third, int fourth, String fifth) { StringBuilder builder = new StringBuilder(first); builder.append(second); builder.append(third); builder.append(fourth); builder.append(fifth); return builder; }
    /**
     * The same as newBuilder; concatParts with four strings instead returns a String, so the
     * argument types decide which kind of result comes back.
     */
    public static StringBuilder concatParts(String first, int second, String third, int fourth, String fifth) { StringBuilder builder = new StringBuilder(first); builder.append(second); builder.append(third); builder.append(fourth); builder.append(fifth); return builder; }
    public static StringBuilder buildPrefix(String first, int second, String third, int fourth, String fifth) { StringBuilder builder = new StringBuilder(first); builder.append(second); builder.append(third); builder.append(fourth); builder.append(fifth); return builder; }
    public static int combineLong(int acc, int multiplier, long v) { return (acc + Long.hashCode(v)) * multiplier; }
    public static int combineListHash(List v, int acc, int multiplier) { return (acc + v.hashCode()) * multiplier; }
    public static String appendAndBuild(StringBuilder builder, List value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static int hashStep(int acc, int multiplier, List v) { return (acc + v.hashCode()) * multiplier; }
    public static String appendLast(StringBuilder sb, Object value, String suffix) { sb.append(value); sb.append(suffix); return sb.toString(); }
    /**
     * Writes whatever Color2.describe gives for the color, then the label; it returns nothing, so
     * the text is only in sb.
     */
    public static void appendColorField(long color, String label, StringBuilder sb) { sb.append(Color2.describe(color)); sb.append(label); }
    public static int hashList(int acc, int multiplier, List list) { return (acc + list.hashCode()) * multiplier; }
    /**
     * Counts code points rather than chars, so a character outside the Basic Multilingual Plane,
     * which takes a surrogate pair, counts as 1 here but as 2 in length().
     */
    public static int codePointLength(String text) { return text.codePointCount(0, text.length()); }
    // The next members stand for the memory-text functions R8 merged into TextSanitizer2 and call them there.
    public static String normalizeText(String text) { return TextSanitizer2.normalizeText(text); }
    public static boolean looksLikeSecret(String text) { return TextSanitizer2.containsSecret(text); }
    public static boolean isShortSingleLine(String text) { return TextSanitizer2.isShortSingleLine(text); }
    /**
     * Copies items into a new ArrayList, so TextSanitizer2.joinPreview always gets an ArrayList
     * whatever the caller's list type; a null list throws in the ArrayList constructor.
     */
    public static String renderSnapshot(List items) { return TextSanitizer2.joinPreview(new ArrayList(items)); }
    /**
     * Holds the same Set reference as TextSanitizer2.knownCategories, read once when this class is
     * initialised.
     */
    public static final java.util.Set SOURCE_KINDS = TextSanitizer2.knownCategories;
    public static String orDefault(String value, String name, String result) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); return result; }
    /**
     * After the null check on checked, the text is cut at index + offset: "key:value" with index 3
     * and offset 1 gives "value"; a negative sum or one past s.length() throws
     * StringIndexOutOfBoundsException.
     */
    public static String checkedSubstring(Object checked, String expression, int index, int offset, String s) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checked, expression); return s.substring(index + offset); }
    public static String concat5(String a, String b, String c, String d, String e) { return a + b + c + d + e; }
    /**
     * formatCount(5, "(", " items)") gives "(5 items)"; the two-argument overload below leaves out
     * the suffix.
     */
    public static String formatCount(int count, String prefix, String suffix) { return prefix + count + suffix; }
    public static String formatCount(int count, String prefix) { return prefix + count; }
    /**
     * The long is written in decimal with no unit conversion; formatMinutes(90, "", " min") gives
     * "90 min".
     */
    public static String formatMinutes(long minutes, String prefix, String suffix) { return prefix + minutes + suffix; }
    public static String concatAll(String a, String b, String c, String d, String e) { return a + b + c + d + e; }
    /**
     * The same body as h, surround and surroundNumber: the prefix, the number, then the suffix.
     */
    public static String between(int value, String prefix, String suffix) { return prefix + value + suffix; }
    /**
     * Same contract as requireNamed and orDefault: it throws only for a null value, and otherwise
     * returns result, so no text is ever normalised here.
     */
    public static String normalize(String value, String paramName, String result) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName); return result; }
    /** The membership row's expiry line, four parts joined (ComposeContentLambda6 kind 16; = concatParts). */
    public static String formatExpiryLine(String a, String b, String c, String d) { return concatParts(a, b, c, d); }
    /** The same outline as numbered: the symbol, then the amount ("\u00a5" + 10 gives "\u00a510", as the app's other yuan labels read). */
    public static String formatWithSymbol(int value, String symbol) { return numbered(value, symbol); }
    /** The same outline as normalize: a null check of value under its parameter name ("text"), then result. */
    public static String ifEmpty(String value, String paramName, String result) { return normalize(value, paramName, result); }
    /** Path steps of FontSettingsSection's icon: close, M(x, y), h(dx), v(dy). */
    public static void pathSubpath(androidx.compose.ui.graphics.vector.PathBuilder path, float x, float y, float dx, float dy) { path.close(); path.moveTo(x, y); path.horizontalLineToRelative(dx); path.verticalLineToRelative(dy); }
    /** The prefix and the number, as paymentFlowCoroutine's subscription id ("sub-" and the time). */
    public static String prefixedId(long value, String prefix) { return prefix + value; }
    /** Five parts joined, as paymentFlowCoroutine's order message. */
    public static String joinParts(String a, String b, String c, String d, String e) { return a + b + c + d + e; }
}
