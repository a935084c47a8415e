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
    /**
     * One hash-folding step: the hash of c1 plus c2, times c3.
     */
    public static int combineFloatHash(float c1, int c2, int c3) {
        return (Float.hashCode(c1) + c2) * c3;
    }

    /**
     * Example: combineIntHash(5, 0, 31) is (5 + 0) * 31 = 155; overflow wraps as int arithmetic
     * does.
     */
    public static int combineIntHash(int c1, int c2, int c3) {
        return (Integer.hashCode(c1) + c2) * c3;
    }

    /**
     * Output order is p, i, p2, i2, e.g. formatTwoInts(3, 4, "w=", ",h=") gives "w=3,h=4".
     */
    public static String formatTwoInts(int i, int i2, String p, String p2) {
        return new StringBuilder(p).append(i).append(p2).append(i2).toString();
    }

    /**
     * The int goes after the first three strings and before p4.
     */
    public static String formatWithInt(int i, String p, String p2, String p3, String p4) {
        return new StringBuilder(p).append(p2).append(p3).append(i).append(p4).toString();
    }

    public static String concatTwo(String p, String p2) {
        return new StringBuilder(p).append(p2).toString();
    }

    public static String concatThree(String a, String b2, String c) {
        return a + b2 + c;
    }

    /**
     * Compiles str on every call; the names only label the null checks on the pattern and the
     * result.
     */
    public static String replaceAllRegex(String str, String patternName, String str2, String str3, String resultName) {
        Pattern pattern;
        pattern = Pattern.compile(str);
        AppUtilsKt2.requireNonNullNamed(pattern, patternName);
        String output = pattern.matcher(str2).replaceAll(str3);
        AppUtilsKt2.requireNonNullNamed(output, resultName);
        return output;
    }

    public static String optTrimmedString(String string, String string2, JSONObject json) {
        String raw = json.optString(string);
        AppUtilsKt2.requireNonNullNamed(raw, string2);
        return StringUtils.trimText(raw).toString();
    }

    public static String appendAll(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        return builder.toString();
    }

    public static String lowercaseChecked(Locale locale, String s, String s2, Locale l, String s3) {
        AppUtilsKt2.requireNonNullNamed(locale, s);
        String lower = s2.toLowerCase(l);
        AppUtilsKt2.requireNonNullNamed(lower, s3);
        return lower;
    }

    public static StringBuilder builderWithInt(int i, String p, String p2, String p3, String p4) {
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
        AppUtilsKt2.requireNonNullNamed(string, string2);
        compile = Pattern.compile(string3);
        AppUtilsKt2.requireNonNullNamed(compile, string4);
        return compile.matcher(string5);
    }

    /**
     * A zero argument throws an NPE without a message, its trace trimmed via AppUtilsKt2.
     */
    public static void requireNonZero(int i) {
        if (i == 0) {
            NullPointerException nPE = new NullPointerException();
            AppUtilsKt2.trimStackTrace(nPE, AppUtilsKt2.class.getName());
            throw nPE;
        }
    }

    public static void validateAll(int c1, int c2, int c3, int c4, int c5) {
        OffsetMath.validate(c1);
        OffsetMath.validate(c2);
        OffsetMath.validate(c3);
        OffsetMath.validate(c4);
        OffsetMath.validate(c5);
    }

    /**
     * Passes c1 boxed as the second argument, then closes the current group with b2.
     */
    public static void invokeAndEnd(int c1, ComposableLambdaImpl composable4, Composer composer, boolean b2) {
        composable4.invoke(composer, Integer.valueOf(c1));
        if (b2) composer.endNode(); else composer.endReplaceGroup();
    }

    /**
     * Closes two groups, with flags b2 then b3, before opening the replace group keyed by i; the
     * order must match the groups the caller opened.
     */
    public static void endGroupsAndStart(int i, Composer composer, boolean b2, boolean b3) {
        if (b2) composer.endNode(); else composer.endReplaceGroup();
        if (b3) composer.endNode(); else composer.endReplaceGroup();
        composer.startReplaceGroup(i);
    }

    // Throws an NPE naming the first caller frame outside AppUtilsKt2.
    public static void requireParameter(int i, String str) {
        if (i == 0) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String className = AppUtilsKt2.class.getName();
            int i3 = 0;
            // The first loop finds the first AppUtilsKt2 frame; the second skips all consecutive
            // AppUtilsKt2 frames, leaving the caller's first frame.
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
            // The message names the caller's class and method plus the parameter name str.
            sb.append("Parameter specified as non-null is null: method ").append(className2).append(".").append(methodName).append(", parameter ").append(str);
            NullPointerException npe = new NullPointerException(sb.toString());
            AppUtilsKt2.trimStackTrace(npe, AppUtilsKt2.class.getName());
            throw npe;
        }
    }

    public static boolean lowercaseContains(String string, Locale locale, String s, String s2, boolean b2) {
        String lower = string.toLowerCase(locale);
        AppUtilsKt2.requireNonNullNamed(lower, s);
        return StringUtils.containsText(lower, s2, b2);
    }

    public static void addRoundedRect(HeadersBuilder instance, float f, float f2, float f3, float f4) {
        instance.addRelativeMoveTo(f, f2);
        instance.addMoveTo(f3, f4);
        instance.addTerminator();
    }

    public static HeadersBuilder newPath(float f, float f2) {
        HeadersBuilder pathBuilder = new HeadersBuilder(2);
        pathBuilder.addLineTo(f, f2);
        return pathBuilder;
    }

    public static void addSegment(HeadersBuilder instance, float f, float f2, float f3, float f4) {
        instance.addMoveTo(f, f2);
        instance.addMoveTo(f3, f4);
        instance.addTerminator();
    }

    /**
     * The message is appended to sb itself, so the caller's builder is changed as well as logged.
     */
    public static void logError(Exception e, StringBuilder sb, String str) {
        sb.append(e.getMessage());
        Log.e(str, sb.toString());
    }

    public static String randomUuidLike(String str) {
        String uuid = UUID.randomUUID().toString();
        AppUtilsKt2.requireNonNullNamed(uuid, str);
        return uuid;
    }

    /**
     * Creates and stores a fresh state on every call, replacing whatever the current slot
     * remembered.
     */
    public static MutableState rememberBooleanState(boolean z, Composer composer) {
        MutableState state = ComposeSupport.createState(z);
        composer.updateRememberedValue(state);
        return state;
    }

    /**
     * Ends one group and starts the next before reading, so the read happens inside the new group.
     */
    public static Object readStateValue(Composer composer, boolean z, int i, MutableState mutableState2) {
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
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }
    public static String concat(String a, String b, String c) { return a + b + c; }
    public static String concatPair(String a, String b) { return a + b; }
    public static String concat(String a, String b) { return a + b; }
}
