// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class LogUtil {
    public static void appendAndLog(StringBuilder builder, String text, AppLog log, String tag) { builder.append(text); log.d(tag, builder.toString()); }
}
