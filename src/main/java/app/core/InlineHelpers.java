// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class InlineHelpers {
    public static String concat3(String first, String second, String third) { return first + second + third; }
    /** Pattern.compile(regex).matcher(input), with the compiled call's null-check labels (StateAction kind 14). */
    public static java.util.regex.Matcher matcher(String regex, String expression, Object checked, String name, CharSequence input) { return PatternHelpers.matcher(checked, expression, regex, name, input); }
    public static void appendAndLog(StringBuilder builder, String text, AppLog log, String tag) { LogUtil.appendAndLog(builder, text, log, tag); }
    public static void addToState(Number current, int delta, androidx.compose.runtime.MutableState state) { StringBuilders.addToState(current, delta, state); }
}
