/*
 * Holds small static helpers: Tink FIPS-mode checks, hash-combining steps, Compose group open and
 * close helpers, string and StringBuilder concatenation, and org.json object builders. The Compose
 * helpers only bracket groups on the Composer they are given, so callers must keep their own start
 * and end calls balanced around them. Every hash helper computes (acc + hash) * multiplier in int
 * arithmetic. Results therefore wrap on overflow, and a null object or string argument throws
 * NullPointerException.
 */
package app.core;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.logging.Logger;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BackupUtils {
    /**
     * The int argument is ignored; the result is the negation of Tink's FIPS-only setting.
     */
    public static final boolean isNotFips(int i) {
        return !TinkFipsUtil.useOnlyFips();
    }

    /**
     * Returns true at once when Tink is not restricted to FIPS. Otherwise it asks Conscrypt, by
     * reflection, whether its BoringSSL build is a FIPS build.
     */
    public static final boolean isFipsBuild(int i) {
        if (!TinkFipsUtil.useOnlyFips()) {
            return true;
        }
        Boolean conscryptReflectionBool;
        try {
            // Loading the class by name means Conscrypt need not be on the classpath. A missing
            // class, a missing method or a failed invoke all land in the catch and yield false.
            Class<?> conscrypt = Class.forName("org.conscrypt.Conscrypt");
            conscryptReflectionBool = (Boolean) conscrypt.getMethod("isBoringSslFIPSBuild", new Class[0]).invoke(null, new Object[0]);
        } catch (Exception e) {
            Logger.getLogger(TinkFipsUtil.class.getName()).info("Conscrypt is not available or does not support checking for FIPS build.");
            conscryptReflectionBool = Boolean.FALSE;
        }
        return conscryptReflectionBool;
    }

    /**
     * Example with acc 0 and multiplier 31: an object whose hashCode is 97 gives (97 + 0) * 31 =
     * 3007, which becomes acc for the next field.
     */
    public static int combineObjectHash(int acc, int multiplier, Object obj) {
        return (obj.hashCode() + acc) * multiplier;
    }

    public static int combineStringHash(int acc, int multiplier, String str) {
        return (str.hashCode() + acc) * multiplier;
    }

    public static int combineBooleanHash(int acc, int multiplier, boolean val) {
        return (Boolean.hashCode(val) + acc) * multiplier;
    }

    /**
     * Closes the current group, as a node when reuseSlot is true or as a replace group otherwise.
     * It then opens a replace group keyed by a and returns that group's remembered value.
     */
    public static Object writeAndRead(int a, Composer composer, boolean reuseSlot) {
        if (reuseSlot) composer.endNode(); else composer.endReplaceGroup();
        composer.startReplaceGroup(a);
        return composer.rememberedValue();
    }

    /**
     * The separator is appended after both strings: joinWith('/', "x", "y") gives "xy/".
     */
    public static String joinWith(char sep, String a, String b) {
        return new StringBuilder(a).append(b).append(sep).toString();
    }

    /**
     * Opens a replace group keyed by a on composer and reads the string resource through composerB
     * inside it. It then closes the group the same way writeAndRead does.
     */
    public static String writeChain(Composer composer, int a, int resId, Composer composerB, boolean reuseSlot) {
        composer.startReplaceGroup(a);
        String str = AppUiHelpers.getStringRes(resId, composerB);
        if (reuseSlot) composer.endNode(); else composer.endReplaceGroup();
        return str;
    }

    /**
     * Builds a two-key JSON object and returns its text. A JSONException from put is rethrown
     * unchecked through sneakyThrow, so callers see it without a throws clause. If both keys are
     * equal, the second value replaces the first.
     */
    public static String buildJsonPair(String key1, String val1, String key2, String val2, String caller) {
        try {
            JSONObject obj = new JSONObject().put(key1, val1).put(key2, val2);
            String json = obj.toString();
            AppUtilsKt2.requireNonNullNamed(json, caller);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The order is prefix, path, suffix, then size: ("[Backup] skip (size cap) ", "a/b.mp4", 42, "
     * size=") yields "[Backup] skip (size cap) a/b.mp4 size=42". The builder is returned so
     * callers can keep appending.
     */
    public static StringBuilder buildSizeMessage(String prefix, String path, long size, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(path);
        sb.append(suffix);
        sb.append(size);
        return sb;
    }

    public static JSONObject singleJson(String key, String val) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put(key, val);
        return obj;
    }

    /** The same group ends under the name MultiSlotContent calls. */
    public static void closeGroups(Composer composer, boolean a, boolean b, boolean c) { writeFlags(composer, a, b, c); }

    /**
     * Closes three groups in the order a, b, c, each as a node when its flag is true and as a
     * replace group when it is false.
     */
    public static void writeFlags(Composer composer, boolean a, boolean b, boolean c) {
        if (a) composer.endNode(); else composer.endReplaceGroup();
        if (b) composer.endNode(); else composer.endReplaceGroup();
        if (c) composer.endNode(); else composer.endReplaceGroup();
    }

    /**
     * Throws ClassCastException for any non-null argument and does nothing for null.
     */
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Adds the three strings, joined with no separator, as one new list element.
     */
    public static void addConcat(String a, String b, String c, ArrayList list) {
        list.add(new StringBuilder(a).append(b).append(c).toString());
    }

    public static void appendSize(StringBuilder sb, String s1, long val, String s2) {
        sb.append(s1);
        sb.append(val);
        sb.append(s2);
    }

    public static void appendAll(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing happens at run time and the original
        // throwable propagates unchanged. The declared RuntimeException return type lets callers
        // write throw sneakyThrow(e) where the compiler needs a statement that ends the method.
        throw (T) thrown;
    }
    /**
     * The same step as combineStringHash, with the operands added in the other order, which gives
     * the same sum.
     */
    public static int combineHash(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    /**
     * Long.hashCode folds the two 32-bit halves together, so 5L hashes to 5; with acc 1 and
     * multiplier 31 that gives (1 + 5) * 31 = 186.
     */
    public static int combineLongHash(int acc, int multiplier, long v) { return (acc + Long.hashCode(v)) * multiplier; }
    public static int hashStep(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so with acc 0 and multiplier 31, true
     * gives 38161.
     */
    public static int mixBoolean(int acc, int multiplier, boolean v) { return (acc + Boolean.hashCode(v)) * multiplier; }
    public static int mixBooleanHash(int acc, int multiplier, boolean v) { return (acc + Boolean.hashCode(v)) * multiplier; }
    public static int mixHash(int acc, int multiplier, Object v) { return (acc + v.hashCode()) * multiplier; }
    public static int mixString(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    public static int mixStringHash(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    public static int mixValueHash(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    public static int mixObjectHash(int acc, int multiplier, Object v) { return (acc + v.hashCode()) * multiplier; }
    public static int hashBoolean(int acc, int multiplier, boolean v) { return (acc + Boolean.hashCode(v)) * multiplier; }
    /**
     * Appends label, value and suffix in that order and returns the same builder.
     */
    public static StringBuilder appendLabeled(StringBuilder builder, String label, long value, String suffix) { builder.append(label); builder.append(value); builder.append(suffix); return builder; }
    public static int addBooleanHash(int acc, int multiplier, boolean v) { return (acc + Boolean.hashCode(v)) * multiplier; }
    /**
     * Uses the same ordering as buildSizeMessage: the suffix comes before the size.
     */
    public static StringBuilder startLogLine(String prefix, String value, long size, String suffix) { StringBuilder sb = new StringBuilder(prefix); sb.append(value); sb.append(suffix); sb.append(size); return sb; }

    /**
     * Appends value, then label, with the number last.
     */
    public static StringBuilder builderWithLong(String prefix, String value, long number, String label) { return new StringBuilder(prefix).append(value).append(label).append(number); }

    /** Closes the previous replace group and opens the next, returning its remembered value (= writeAndRead; ComposeContent2). */
    public static Object nextRememberedValue(int key, Composer composer, boolean reuseSlot) { return writeAndRead(key, composer, reuseSlot); }
    /** A string resource read inside a replace group (R8 helper), as Messages.groupString. */
    public static String groupString(Composer composer, int key, int resId, Composer inner, boolean isNode) { return Messages.groupString(composer, key, resId, inner, isNode); }

    /** Closes three groups, each a node or a replace group, as writeFlags. */
    public static void endGroups(Composer composer, boolean a, boolean b, boolean c) { writeFlags(composer, a, b, c); }
}
