// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.List;
import kotlin.text.StringsKt;

public final class TextHelpers {
    private TextHelpers() {}
    public static int hashAppend(int acc, int multiplier, List v) { return (acc + v.hashCode()) * multiplier; }
    public static int hashLong(int acc, int multiplier, long v) { return (acc + Long.hashCode(v)) * multiplier; }
    public static String appendClose(String suffix, StringBuilder builder, List value) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendBooleanAndClose(StringBuilder builder, boolean value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static StringBuilder intBetween(int value, String prefix, String suffix) { StringBuilder builder = new StringBuilder(prefix); builder.append(value); builder.append(suffix); return builder; }
    public static boolean isBlank(String value) { return StringsKt.isBlank(value); }
    public static List splitLines(String value) { return StringsKt.lines(value); }
    public static String concat(String a, String b, String c, String d, String e) { return a + b + c + d + e; }
    /** A number and its unit, as R8 compiled the string template (ComposeLambda3's panel summary: 1250 gives "1250 ms"). */
    public static String concat(long value, String suffix) { return value + suffix; }
    /** A one-entry JSON object as text (DeepgramSpeechService's speak body): [key] put into [json], then json.toString(). */
    public static String putAndStringify(String key, String value, String message, org.json.JSONObject json) {
        try { json.put(key, value); } catch (org.json.JSONException e) { throw new IllegalStateException(e); }
        return json.toString();
    }

    /** An icon path that starts at (x1, y1) with a line to (x2, y2) (ComposeLambda3 id 20's battery icon: "M15.67,4H14"). */
    public static HeadersBuilder pathWithLine(float x1, float y1, float x2, float y2) { HeadersBuilder path = Strings.newPath(x1, y1); path.lineTo(x2, y2); return path; }
}
