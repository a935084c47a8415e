// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import android.util.Log;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Static string, log and resource helpers. Several groups share one body under different names, so
 * any member of a group can stand in for another.
 */
public final class Messages {
    /**
     * No instances are made; every member is static.
     */
    private Messages() {}
    /**
     * Mutates the given builder and returns its whole content, not just the two pieces. A builder
     * already holding "a", with value "b" and suffix "c", gives "abc"; appendString and
     * finishWithString do the same.
     */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendString(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishWithString(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * The char suffix is appended as a character, not as its numeric code: an empty builder, value
     * 3 and suffix ')' give "3)". finish is identical.
     */
    public static String appendInt(StringBuilder builder, int value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finish(StringBuilder builder, int value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * Returns the builder rather than a string, so more appends can follow; third is written as
     * decimal digits.
     */
    public static StringBuilder appendFields(StringBuilder builder, String first, String second, int third, String fourth) { builder.append(first); builder.append(second); builder.append(third); builder.append(fourth); return builder; }
    public static String join(String first, String second, String third) { return first + second + third; }
    public static String concat(long value, String suffix) { return value + suffix; }
    public static String format(int value, String suffix) { return value + suffix; }
    /**
     * Joins the four parts into one message, logs it as a warning under the given tag and returns
     * Log.w's result.
     */
    public static int warn(String first, String second, String third, String fourth, String tag) { return Log.w(tag, first + second + third + fourth); }
    /**
     * Opens a replace group keyed by key and reads the resource through inner with no change
     * flags. It then calls endNode when isNode is true and endReplaceGroup otherwise; the next
     * three methods share this body.
     */
    public static String resolveString(Composer composer, int key, int resId, Composer inner, boolean isNode) { composer.startReplaceGroup(key); String text = StringResources_androidKt.stringResource(resId, inner, 0); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return text; }
    public static String localized(Composer composer, int key, int resId, Composer inner, boolean isNode) { composer.startReplaceGroup(key); String text = StringResources_androidKt.stringResource(resId, inner, 0); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return text; }
    public static String groupedString(Composer composer, int key, int resId, Composer inner, boolean isNode) { composer.startReplaceGroup(key); String text = StringResources_androidKt.stringResource(resId, inner, 0); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return text; }
    public static String groupString(Composer composer, int key, int resId, Composer inner, boolean isNode) { composer.startReplaceGroup(key); String text = StringResources_androidKt.stringResource(resId, inner, 0); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return text; }
    /**
     * Adds v's hash to acc, then multiplies, and int overflow wraps silently. With acc 0 and
     * multiplier 31, the result is 31 times v's hash; a null v throws NullPointerException.
     */
    public static int combine(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    /**
     * The spacer is emitted through composer before the string is read through current, so it
     * comes first in the composition. Its size is applied to the given modifier by UiCalls.size.
     */
    public static String spacedString(androidx.compose.ui.Modifier modifier, float size, Composer composer, int id, Composer current) { androidx.compose.foundation.layout.SpacerKt.Spacer(com.priviren.app.compose.UiCalls.size(modifier, size), composer, 0); return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, current, 0); }
    /** The icon path's "z M x1,y1 H x2" (AccessibilityRowContent's LockOpen: the body's inner outline starts). */
    public static void addCurveSegment(HeadersBuilder path, float x1, float y1, float x2, float y2) { path.addTerminator(); path.addLineTo(x1, y1); path.addMoveTo(x2, y2); }
    /** The icon path's "V y1 h dx v dy z" from (x1, ...): the rest of that outline, closed. */
    public static void addSmoothCurve(HeadersBuilder path, float x1, float y1, float dx, float dy) { path.addMoveTo(x1, y1); path.addRelativeHorizontalTo(dx); path.addRelativeVerticalTo(dy); path.addTerminator(); }
}
