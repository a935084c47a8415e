// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.Composer;


import androidx.compose.runtime.MutableState;
/**
 * Static helpers that join strings, finish StringBuilders, fold string hashes into a running int,
 * bump integer MutableState values, emit log warnings and read Compose string resources. Many
 * members share an identical body under different names, so editing one does not change its twins.
 */
public final class StringBuilders {
    /**
     * The tag comes last but is passed to Log.w first; the message is a, b, c and d joined with no
     * separator. A null part shows as "null" in the text.
     */
    public static void logWarning(String a, String b, String c, String d, String tag) { android.util.Log.w(tag, a + b + c + d); }
    private StringBuilders() {}
    /**
     * Plain concatenation in argument order. It has the same body as concatAll, concat, join,
     * joinPeriodEnd, wrapValue and buildMessage.
     */
    public static String concat3(String first, String second, String third) { return first + second + third; }
    public static String concatAll(String first, String second, String third) { return first + second + third; }
    /**
     * Only regex and input reach the pattern. A new Pattern is compiled on every call, and a
     * malformed regex throws PatternSyntaxException here, before any matching.
     */
    public static java.util.regex.Matcher compileMatcher(String regex, String compileLabel, CharSequence input, String inputLabel, CharSequence same) { return java.util.regex.Pattern.compile(regex).matcher(input); }
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
    /**
     * The builder is changed in place, and the returned string is the builder's full content so
     * far. For example, "a:" with "b" and ";" returns "a:b;". The many String-returning append,
     * finish and build methods below share this body.
     */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
    /**
     * Folds one string into a running hash by adding its hashCode before multiplying. For example,
     * acc 0, multiplier 31 and "a" (hashCode 97) give 3007. The int arithmetic wraps on overflow,
     * and a null v throws NullPointerException.
     */
    public static int addHash(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    public static String appendAll(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendAndClose(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * This overload takes an int and a char. The char is appended as a character, so 12 and ')'
     * add "12)", not its numeric code.
     */
    public static String appendAndClose(StringBuilder builder, int value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendAndFinish(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendAndToString(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * The int value is appended in decimal before the String suffix: 5 and " items" add "5 items".
     */
    public static String appendAndToString(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendClose(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendClose(StringBuilder builder, int value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendClosing(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendField(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendFields(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendFinal(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * Has the same int-then-char body as appendAndClose(int, char), appendClose(int, char),
     * appendIntAndClose, appendIntClose, appendWithEnd and buildWithChar.
     */
    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendIntAndClose(StringBuilder builder, int value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendIntClose(StringBuilder builder, int value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendPair(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendParts(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendStringAndBuild(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendStringAndClose(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendStrings(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendTail(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendTerminated(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendText(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendWithEnd(StringBuilder builder, int value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendWithSuffix(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendWithTail(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String build(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String buildString(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String buildToString(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String buildWithStrings(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * Despite the name, the first argument is an int and the char is the closing character: 2 and
     * ']' add "2]".
     */
    public static String buildWithChar(StringBuilder builder, int value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String closeWith(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String describe(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finish(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishString(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishWith(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishWithString(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishWithStrings(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String join(String a, String b, String c) { return a + b + c; }
    public static String joinPeriodEnd(String a, String b, String c) { return a + b + c; }
    /**
     * Puts value between quote and end. For example, "\"", "x" and "\"" give "\"x\"".
     */
    public static String surround(String quote, String value, String end) { return quote + value + end; }
    /**
     * Returns the builder rather than a string, after appending String, String, int, String in
     * that order. For example, "(", "n=", 4, ")" adds "(n=4)".
     */
    public static StringBuilder appendParts(StringBuilder builder, String first, String second, int third, String fourth) { builder.append(first); builder.append(second); builder.append(third); builder.append(fourth); return builder; }
    /**
     * Writes current plus delta as a boxed Integer into the state. The state's readers see the new
     * value, not the old one. For example, current 3 and delta 1 store 4, and delta -1 stores 2.
     * The int sum wraps on overflow.
     */
    public static void addAndSet(Number current, int delta, MutableState state) { state.setValue(Integer.valueOf(current.intValue() + delta)); }
    /**
     * Has the same body as addAndSet.
     */
    public static void addToState(Number current, int delta, MutableState state) { state.setValue(Integer.valueOf(current.intValue() + delta)); }
    /**
     * Opens a replace group keyed by key on composer and reads the string through inner. It then
     * closes with endNode when isNode is true, otherwise with endReplaceGroup. The key must stay
     * the same at a given call site across recompositions so Compose matches the group.
     */
    public static String stringInGroup(Composer composer, int key, int resId, Composer inner, boolean isNode) { composer.startReplaceGroup(key); String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(resId, inner, 0); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return text; }
    /**
     * Has the same body as stringInGroup.
     */
    public static String groupedString(Composer composer, int key, int resId, Composer inner, boolean isNode) { composer.startReplaceGroup(key); String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(resId, inner, 0); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return text; }
    /**
     * The builder comes last here. The long is appended in decimal before suffix: 30 and "s" add
     * "30s".
     */
    public static String appendAndBuild(long value, String suffix, StringBuilder builder) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * Always closes with endReplaceGroup, whatever the boolean says. Only the resource read
     * happens inside the group, and it goes through current.
     */
    public static String stringResource(androidx.compose.runtime.Composer composer, int groupKey, int id, androidx.compose.runtime.Composer current, boolean unused) { composer.startReplaceGroup(groupKey); String value = androidx.compose.ui.res.StringResources_androidKt.stringResource(id, current, 0); composer.endReplaceGroup(); return value; }
    /**
     * Emits a Spacer on composer, using the modifier UiCalls.size returns for size. It then reads
     * the string resource through current, so the spacer always comes before the text is read.
     * localizedLabel has the same body.
     */
    public static String spacedString(androidx.compose.ui.Modifier modifier, float size, androidx.compose.runtime.Composer composer, int id, androidx.compose.runtime.Composer current) { androidx.compose.foundation.layout.SpacerKt.Spacer(com.priviren.app.compose.UiCalls.size(modifier, size), composer, 0); return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, current, 0); }
    /**
     * Has the same body as logWarning: the tag is last, and the four parts are joined with no
     * separator.
     */
    public static void logJoined(String a, String b, String c, String d, String tag) { android.util.Log.w(tag, a + b + c + d); }
    /**
     * As in compileMatcher, only regex and input are used, and the pattern is compiled again on
     * every call.
     */
    public static java.util.regex.Matcher compile(String regex, String expression, Object value, String name, CharSequence input) { return java.util.regex.Pattern.compile(regex).matcher(input); }
    public static String localizedLabel(androidx.compose.ui.Modifier modifier, float size, androidx.compose.runtime.Composer composer, int id, androidx.compose.runtime.Composer current) { androidx.compose.foundation.layout.SpacerKt.Spacer(com.priviren.app.compose.UiCalls.size(modifier, size), composer, 0); return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, current, 0); }
    /**
     * The int comes first, so + concatenates rather than adds: 3 and "s" give "3s".
     */
    public static String withSuffix(int value, String suffix) { return value + suffix; }
    /**
     * Concatenates first, second and third in that order.
     */
    public static String wrapValue(String first, String second, String third) { return first + second + third; }

    /** The end of an inlined DrawScope transform (PaintStep kind 0's scale): UiStyles.restoreCanvas. */
    public static void restore(androidx.compose.ui.graphics.drawscope.DrawContext context, long size) { com.priviren.app.compose.UiStyles.restoreCanvas(context, size); }
    /** A spacer, then a string resource (= spacedString; ComposeContentLambda2 kind 0, the welcome step's subtitle). */
    public static String spacerAndString(androidx.compose.ui.Modifier modifier, float size, androidx.compose.runtime.Composer composer, int id, androidx.compose.runtime.Composer current) { return spacedString(modifier, size, composer, id, current); }
    /** The counter bump of StateActionRunner kind 8 (current + delta written to the state). */
    public static void updateCountState(Number current, int delta, MutableState state) { addToState(current, delta, state); }
    /** A string resource read inside a replace group (R8 helper), as Messages.groupString. */
    public static String groupString(androidx.compose.runtime.Composer composer, int key, int resId, androidx.compose.runtime.Composer inner, boolean isNode) { return Messages.groupString(composer, key, resId, inner, isNode); }
    /** A spacer then a string resource (R8 helper), as spacedString. */
    public static String loadString(androidx.compose.ui.Modifier modifier, float size, androidx.compose.runtime.Composer composer, int id, androidx.compose.runtime.Composer current) { return spacedString(modifier, size, composer, id, current); }
    /** Path helper R8 outlined from an icon path: "L x,y h dx v dy z" (the Outlined.Lock body SettingsLambda5 builds). */
    public static void closedRect(HeadersBuilder path, float x, float y, float dx, float dy) { path.addMoveTo(x, y); path.addRelativeHorizontalTo(dx); path.addRelativeVerticalTo(dy); path.addTerminator(); }
    /** R8's outlined path start on the project's path builder (HeadersBuilder kind 2): moveTo(x, y), lineTo(x2, y2), as UiShortcuts.startPath does on PathBuilder (checked against Filled.Payments: M19,14 V6). */
    public static HeadersBuilder startPath(float x, float y, float x2, float y2) { HeadersBuilder path = new HeadersBuilder(2); path.moveTo(x, y); path.lineTo(x2, y2); return path; }
    /** lineTo(x, y), then a relative vertical and a relative horizontal line, as UiShortcuts.lineRun (Filled.Payments: H4 v-2 h17). */
    public static void addRect(HeadersBuilder path, float x, float y, float dy, float dx) { path.lineTo(x, y); path.addRelativeVerticalTo(dy); path.addRelativeHorizontalTo(dx); }
    /** Three parts joined, as paymentFlowCoroutine's payment message. */
    public static String buildMessage(String a, String b, String c) { return a + b + c; }
}
