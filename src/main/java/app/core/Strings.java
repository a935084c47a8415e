/*
 * Static helpers for string building and concatenation, hash-folding steps, regex and lowercase
 * operations with non-null checks, and parameter null-check failures. It also handles Compose
 * group bookkeeping, string resources and outline steps on HeadersBuilder. Many methods are
 * aliases that forward to one implementation or repeat one formula, so a change to an
 * implementation affects every alias.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;

import com.tencent.mm.opensdk.utils.Log;

import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public abstract class Strings {
    public static int combineFloatHash(float c1, int c2, int c3) {
        // Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f give different results.
        return (Float.hashCode(c1) + c2) * c3;
    }

    public static int combineIntHash(int c1, int c2, int c3) {
        // For example, combineIntHash(2, 5, 31) gives (2 + 5) * 31 = 217; large values wrap on int
        // overflow.
        return (Integer.hashCode(c1) + c2) * c3;
    }

    public static String formatTwoInts(int i, int i2, String p, String p2) {
        // Output order is p, i, p2, i2, e.g. (1, 2, "a", "b") gives "a1b2".
        return new StringBuilder(p).append(i).append(p2).append(i2).toString();
    }

    public static String formatWithInt(int i, String p, String p2, String p3, String p4) {
        // The int comes after the first three strings, e.g. (7, "x", "y", "z", "!") gives "xyz7!".
        return new StringBuilder(p).append(p2).append(p3).append(i).append(p4).toString();
    }

    public static String concatTwo(String p, String p2) {
        return new StringBuilder(p).append(p2).toString();
    }

    public static String concatThree(String a, String b2, String c) {
        return a + b2 + c;
    }

    public static String replaceAllRegex(String str, String patternName, String str2, String str3, String resultName) {
        Pattern pattern;
        // The regex in str is compiled on each call, and an invalid pattern throws
        // PatternSyntaxException. str3 is a replacement string, so $ and backslash keep their
        // Matcher meanings.
        pattern = Pattern.compile(str);
        AppUtilsKt2.requireNonNullNamed(pattern, patternName);
        String output = pattern.matcher(str2).replaceAll(str3);
        AppUtilsKt2.requireNonNullNamed(output, resultName);
        return output;
    }

    public static String optTrimmedString(String string, String string2, JSONObject json) {
        // For a missing key, optString returns an empty string rather than null, so the result is
        // then an empty trimmed string.
        String raw = json.optString(string);
        AppUtilsKt2.requireNonNullNamed(raw, string2);
        return StringUtils.trimText(raw).toString();
    }

    public static String appendAll(StringBuilder builder, String s1, String s2, String s3, String s4) {
        // The caller's builder is changed in place; the returned string includes whatever it held
        // before.
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        return builder.toString();
    }

    public static String lowercaseChecked(Locale locale, String s, String s2, Locale l, String s3) {
        // Only the first locale is checked here; the second locale l is the one used to lowercase
        // s2.
        AppUtilsKt2.requireNonNullNamed(locale, s);
        String lower = s2.toLowerCase(l);
        AppUtilsKt2.requireNonNullNamed(lower, s3);
        return lower;
    }

    public static StringBuilder builderWithInt(int i, String p, String p2, String p3, String p4) {
        // Same layout as formatWithInt, but returns the builder so more can be appended.
        return new StringBuilder(p).append(p2).append(p3).append(i).append(p4);
    }

    public static StringBuilder newBuilder(String p) {
        return new StringBuilder().append(p);
    }

    public static StringBuilder builderOf(String p, String p2, String p3, String p4, String s5) {
        return new StringBuilder(p).append(p2).append(p3).append(p4).append(s5);
    }

    public static Matcher matcherFor(String string, String string2, String string3, String string4, String string5) {
        Pattern compile;
        // string is only checked and does not affect the result: string3 is compiled as the regex
        // and matched against string5.
        AppUtilsKt2.requireNonNullNamed(string, string2);
        compile = Pattern.compile(string3);
        AppUtilsKt2.requireNonNullNamed(compile, string4);
        return compile.matcher(string5);
    }

    public static void requireNonZero(int i) {
        // Only zero fails, and a bare NullPointerException with no message is thrown after its
        // stack trace is trimmed at AppUtilsKt2.
        if (i == 0) {
            NullPointerException nPE = new NullPointerException();
            AppUtilsKt2.trimStackTrace(nPE, AppUtilsKt2.class.getName());
            throw nPE;
        }
    }

    public static void validateAll(int c1, int c2, int c3, int c4, int c5) {
        // Values are validated in argument order.
        OffsetMath.validate(c1);
        OffsetMath.validate(c2);
        OffsetMath.validate(c3);
        OffsetMath.validate(c4);
        OffsetMath.validate(c5);
    }

    public static void invokeAndEnd(int c1, ComposableLambdaImpl composable4, Composer composer, boolean b2) {
        // The content runs with c1 as its changed flags; b2 then chooses between closing a node
        // and closing a replace group.
        composable4.invoke(composer, Integer.valueOf(c1));
        if (b2) composer.endNode(); else composer.endReplaceGroup();
    }

    public static void endGroupsAndStart(int i, Composer composer, boolean b2, boolean b3) {
        // The first flag closes the inner level and the second the outer one, each as a node or a
        // replace group. The flags must match what was opened before the new group keyed by i
        // starts.
        if (b2) composer.endNode(); else composer.endReplaceGroup();
        if (b3) composer.endNode(); else composer.endReplaceGroup();
        composer.startReplaceGroup(i);
    }

    // Throws an NPE naming the first caller frame outside AppUtilsKt2.
    public static void requireParameter(int i, String str) {
        if (i == 0) {
            // The first loop walks down to the first AppUtilsKt2 frame, and the second walks past
            // every consecutive AppUtilsKt2 frame. The frame reached is the caller of the check.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String className = AppUtilsKt2.class.getName();
            int i3 = 0;
            while (true) {
                if (stackTrace[i3].getClassName().equals(className)) {
                    break;
                } else {
                    i3++;
                }
            }
            while (true) {
                if (!stackTrace[i3].getClassName().equals(className)) {
                    break;
                } else {
                    i3++;
                }
            }
            StackTraceElement callerFrame = stackTrace[i3];
            String className2 = callerFrame.getClassName();
            String methodName = callerFrame.getMethodName();
            StringBuilder sb = new StringBuilder();
            // Message layout: the class and method of the caller frame, joined by a dot, followed
            // by the parameter name in str.
            sb.append("Parameter specified as non-null is null: method ").append(className2).append(".").append(methodName).append(", parameter ").append(str);
            NullPointerException npe = new NullPointerException(sb.toString());
            AppUtilsKt2.trimStackTrace(npe, AppUtilsKt2.class.getName());
            throw npe;
        }
    }

    public static boolean lowercaseContains(String string, Locale locale, String s, String s2, boolean b2) {
        // Lowercases with the given locale, then looks for s2 through StringUtils.containsText
        // with b2 as its flag.
        String lower = string.toLowerCase(locale);
        AppUtilsKt2.requireNonNullNamed(lower, s);
        return StringUtils.containsText(lower, s2, b2);
    }

    public static void addRoundedRect(HeadersBuilder instance, float f, float f2, float f3, float f4) {
        // Calls addRelativeMoveTo with (f, f2), addMoveTo with (f3, f4), then addTerminator, in
        // that order.
        instance.addRelativeMoveTo(f, f2);
        instance.addMoveTo(f3, f4);
        instance.addTerminator();
    }

    public static HeadersBuilder newPath(float f, float f2) {
        // Creates a HeadersBuilder with constructor argument 2 and adds a line to (f, f2) as its
        // first step.
        HeadersBuilder pathBuilder = new HeadersBuilder(2);
        pathBuilder.addLineTo(f, f2);
        return pathBuilder;
    }

    public static void addSegment(HeadersBuilder instance, float f, float f2, float f3, float f4) {
        // Two addMoveTo calls, to (f, f2) and then to (f3, f4), followed by a terminator.
        instance.addMoveTo(f, f2);
        instance.addMoveTo(f3, f4);
        instance.addTerminator();
    }

    public static void logError(Exception e, StringBuilder sb, String str) {
        // The exception message is appended to the caller's builder, which stays changed
        // afterward; a null message appends "null".
        sb.append(e.getMessage());
        Log.e(str, sb.toString());
    }

    public static String randomUuidLike(String str) {
        // UUID.randomUUID gives a random version 4 id, printed as 36 characters in 8-4-4-4-12 hex
        // groups.
        String uuid = UUID.randomUUID().toString();
        AppUtilsKt2.requireNonNullNamed(uuid, str);
        return uuid;
    }

    public static MutableState rememberBooleanState(boolean z, Composer composer) {
        // Writes the new state into the composer's remembered slot without reading the slot first,
        // so each call replaces what was stored.
        MutableState state = ComposeSupport.createState(z);
        composer.updateRememberedValue(state);
        return state;
    }

    public static Object readStateValue(Composer composer, boolean z, int i, MutableState mutableState2) {
        // Closes the current group (a node when z is true), opens replace group i, and only then
        // reads the state's value.
        if (z) composer.endNode(); else composer.endReplaceGroup();
        composer.startReplaceGroup(i);
        return mutableState2.getValue();
    }

    public Strings() {
    }

    /** stringResource(id): the string resource, read through the composer's context. */
    public static String resource(int id, Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String get(int id, Composer composer) {
        // Same call as resource.
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }
    public static String concat(String a, String b, String c) { return a + b + c; }
    public static String concatPair(String a, String b) { return a + b; }
    public static String concat(String a, String b) { return a + b; }
    /** One hash-folding step: the int's hash plus acc, times multiplier. */
    public static int mixInt(int value, int acc, int multiplier) { return (Integer.hashCode(value) + acc) * multiplier; }
    /** The parts in the order given, e.g. startBuilder("A(id=", id, ", name=", name, ", args="). */
    public static StringBuilder startBuilder(String p, String s, String p2, String s2, String p3) { return new StringBuilder(p).append(s).append(p2).append(s2).append(p3); }
    /** Output order is p, i, p2, i2, e.g. concatInts(3, 4, "at ", " of ") gives "at 3 of 4". */
    public static String concatInts(int i, int i2, String p, String p2) { return new StringBuilder(p).append(i).append(p2).append(i2).toString(); }
    /**
     * addIntHash, both hashStep overloads, mixFloatHash, mixHash and combineHash all repeat
     * mixInt's formula; the float forms hash the bit pattern.
     */
    public static int addIntHash(int value, int acc, int multiplier) { return (Integer.hashCode(value) + acc) * multiplier; }
    public static int hashStep(int value, int acc, int multiplier) { return (Integer.hashCode(value) + acc) * multiplier; }
    public static int hashStep(float value, int acc, int multiplier) { return (Float.hashCode(value) + acc) * multiplier; }
    public static int mixFloatHash(float value, int acc, int multiplier) { return (Float.hashCode(value) + acc) * multiplier; }
    public static int mixHash(int value, int acc, int multiplier) { return (Integer.hashCode(value) + acc) * multiplier; }
    /**
     * These two-argument methods all return a + b; a null part appears as "null" in the result.
     */
    public static String concatKey(String a, String b) { return a + b; }
    public static String concatPath(String a, String b) { return a + b; }
    public static String concatStrings(String a, String b) { return a + b; }
    public static String headerKey(String a, String b) { return a + b; }
    public static String join(String a, String b) { return a + b; }
    public static String joinPath(String a, String b) { return a + b; }
    public static String prefix(String a, String b) { return a + b; }
    /**
     * These three-argument methods all return a + b + c with no separator added.
     */
    public static String concatParts(String a, String b, String c) { return a + b + c; }
    public static String joinParts(String a, String b, String c) { return a + b + c; }
    public static String joinPair(String a, String b, String c) { return a + b + c; }
    public static String joinUrl(String a, String b, String c) { return a + b + c; }
    public static String joinWithSeparator(String a, String b, String c) { return a + b + c; }
    /**
     * The five-string overloads of concatParts and joinParts return a StringBuilder from
     * builderOf, unlike their three-string forms, which return a String.
     */
    public static StringBuilder concatParts(String p, String p2, String p3, String p4, String s5) { return builderOf(p, p2, p3, p4, s5); }
    public static StringBuilder joinParts(String p, String p2, String p3, String p4, String s5) { return builderOf(p, p2, p3, p4, s5); }
    /**
     * Returns a new builder holding only p.
     */
    public static StringBuilder normalizeBase(String p) { return newBuilder(p); }
    /**
     * These three forward to builderWithInt: the int is placed after the first three strings.
     */
    public static StringBuilder buildWithCount(int i, String p, String p2, String p3, String p4) { return builderWithInt(i, p, p2, p3, p4); }
    public static StringBuilder formatStatus(int i, String p, String p2, String p3, String p4) { return builderWithInt(i, p, p2, p3, p4); }
    public static StringBuilder format(int i, String p, String p2, String p3, String p4) { return builderWithInt(i, p, p2, p3, p4); }
    /**
     * Both forward to formatTwoInts, e.g. indexOutOfRange(5, 2, "Index ", " size ") gives "Index 5
     * size 2".
     */
    public static String formatErrorCodes(int i, int i2, String p, String p2) { return formatTwoInts(i, i2, p, p2); }
    public static String indexOutOfRange(int i, int i2, String p, String p2) { return formatTwoInts(i, i2, p, p2); }
    /**
     * These three forward to matcherFor, so the regex is compiled again on every call and s is
     * only checked.
     */
    public static Matcher checkedMatcher(String s, String s2, String regex, String s4, String input) { return matcherFor(s, s2, regex, s4, input); }
    public static Matcher compileRegex(String s, String s2, String regex, String s4, String input) { return matcherFor(s, s2, regex, s4, input); }
    public static Matcher compiledMatcher(String s, String s2, String regex, String s4, String input) { return matcherFor(s, s2, regex, s4, input); }
    /**
     * Forwards to lowercaseChecked, so the Locale l does the lowercasing.
     */
    public static String lowerCaseChecked(Locale locale, String s, String s2, Locale l, String s3) { return lowercaseChecked(locale, s, s2, l, s3); }
    /** Lowercases string in locale and tests whether it starts with prefix. */
    public static boolean lowercaseStartsWith(String string, Locale locale, String s, String prefix, boolean ignoreCase) {
        String lower = string.toLowerCase(locale);
        AppUtilsKt2.requireNonNullNamed(lower, s);
        // The ignoreCase flag is passed on to Kotlin's startsWith, which compares against text
        // that has already been lowercased.
        return kotlin.text.StringsKt.startsWith(lower, prefix, ignoreCase);
    }
    /**
     * Forwards to lowercaseStartsWith with the same arguments.
     */
    public static boolean startsWithIgnoreCase(String string, Locale locale, String s, String prefix, boolean ignoreCase) { return lowercaseStartsWith(string, locale, s, prefix, ignoreCase); }
    public static String optStringChecked(String key, String s, JSONObject json) {
        // Unlike optTrimmedString, the value is returned untrimmed.
        String value = json.optString(key);
        AppUtilsKt2.requireNonNullNamed(value, s);
        return value;
    }
    /**
     * Both forward to randomUuidLike, so each call returns a new random UUID string.
     */
    public static String generateString(String str) { return randomUuidLike(str); }
    public static String randomId(String str) { return randomUuidLike(str); }
    /**
     * True for an empty string or one made only of whitespace.
     */
    public static boolean isBlank(String s) { return kotlin.text.StringsKt.isBlank(s); }
    /**
     * Removes leading and trailing whitespace and returns a CharSequence, not a String.
     */
    public static CharSequence trim(String s) { return kotlin.text.StringsKt.trim((CharSequence) s); }
    /**
     * Both forward to endGroupsAndStart.
     */
    public static void closeAndOpenGroup(int i, Composer composer, boolean b2, boolean b3) { endGroupsAndStart(i, composer, b2, b3); }
    public static void endAndStartGroup(int i, Composer composer, boolean b2, boolean b3) { endGroupsAndStart(i, composer, b2, b3); }
    /**
     * Both forward to readStateValue, so the group change happens before the state is read.
     */
    public static Object endAndRead(Composer composer, boolean z, int i, MutableState state) { return readStateValue(composer, z, i, state); }
    public static Object endGroupThenStart(Composer composer, boolean z, int i, MutableState state) { return readStateValue(composer, z, i, state); }
    /**
     * Forwards to invokeAndEnd.
     */
    public static void invokeContent(int c1, ComposableLambdaImpl content, Composer composer, boolean b2) { invokeAndEnd(c1, content, composer, b2); }
    /** stringResource(id, args): the formatted string resource. */
    public static String formatResource(int id, Object[] args, Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, args, composer, 0);
    }
    /**
     * Forwards to formatResource.
     */
    public static String format(int id, Object[] args, Composer composer) { return formatResource(id, args, composer); }
    /** Reads a string resource inside its own replace group keyed by key, then closes the group. */
    public static String groupString(Composer composer, int key, int id, Composer composer2, boolean z) {
        // The group is opened and closed on composer, but the resource is read through composer2.
        composer.startReplaceGroup(key);
        String value = androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer2, 0);
        if (z) composer.endNode(); else composer.endReplaceGroup();
        return value;
    }
    /** Lines to (f, f2) and (f3, f4), then closes the outline. */
    public static void addRect(HeadersBuilder instance, float f, float f2, float f3, float f4) { addSegment(instance, f, f2, f3, f4); }
    /**
     * Same steps as addRect: two addMoveTo calls and a terminator.
     */
    public static void lineAndClose(HeadersBuilder instance, float f, float f2, float f3, float f4) { addSegment(instance, f, f2, f3, f4); }
    /** A relative line by (f, f2), a line to (f3, f4), then close. */
    public static void appendLineSegments(HeadersBuilder instance, float f, float f2, float f3, float f4) { addRoundedRect(instance, f, f2, f3, f4); }
    /**
     * Forwards to newPath.
     */
    public static HeadersBuilder pathFrom(float f, float f2) { return newPath(f, f2); }
    /**
     * The three-argument overload only concatenates; the five-argument overload below runs the
     * regex replacement.
     */
    public static String replaceRegex(String a, String b, String c) { return a + b + c; }
    public static String replaceRegex(String str, String patternName, String str2, String str3, String resultName) { return replaceAllRegex(str, patternName, str2, str3, resultName); }
    public static int combineHash(int value, int acc, int multiplier) { return (Integer.hashCode(value) + acc) * multiplier; }
    /**
     * Forwards to appendAll, so the passed builder is changed in place.
     */
    public static String finishBuilder(StringBuilder builder, String s1, String s2, String s3, String s4) { return appendAll(builder, s1, s2, s3, s4); }
}
