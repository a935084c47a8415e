// R8-merged helper class: each member calls the library function it stands for.
package app.core;

/**
 * Each method appends value, then suffix, to the caller's builder and returns the builder's whole
 * content, not only the two parts. For example, a builder holding "id=" with "7" and ")" gives
 * "id=7)". The builder stays changed after the call.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {}
    public static String finish(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * Has the same body as finish and appendWithSuffix, so changing one does not change the
     * others.
     */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendWithSuffix(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
}
