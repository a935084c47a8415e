// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class RepoUtils {
    private RepoUtils() {}
    public static String joinWith(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
}
