// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class StringEndings {
    private StringEndings() {}
    public static String finish(long value, String suffix, StringBuilder builder) { builder.append(value); builder.append(suffix); return builder.toString(); }
}
