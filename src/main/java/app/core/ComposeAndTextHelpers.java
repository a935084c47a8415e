// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeAndTextHelpers {
    private ComposeAndTextHelpers() {}
    public static void r(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static String j(StringBuilder builder, float value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static StringBuilder n(String first, String second) { StringBuilder builder = new StringBuilder(); builder.append(first); builder.append(second); return builder; }
    public static void x(String prefix, String message, Logger3 logger, String tag) { logger.warn(tag, prefix + message); }
    /** Ends the current replace group, starts the next one under key and reports whether value changed (a chain of remembered slots). */
    public static boolean A(Composer composer, boolean unused, int key, Object value) { composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.changedInstance(value); }
    /** A new path that moves to (x, y) and draws a line by (dx, dy): the start of an icon's path data. */
    public static nE a(float x, float y, float dx, float dy) { return new nE(32).s(x, y).r(dx, dy); }
}
