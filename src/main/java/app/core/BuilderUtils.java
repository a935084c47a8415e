// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public abstract class BuilderUtils {
    protected BuilderUtils() {}
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static void clear(StringBuilder builder) { kotlin.text.StringsKt.clear(builder); }
}
