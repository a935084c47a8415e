// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class TextFormat {
    private TextFormat() {}
    /** okhttp's format(format, args): String.format in Locale.US. */
    public static String format(Object[] args, String format) { return okhttp3.internal.Util.format(format, args); }
}
