// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class StringBuilderTails {
    private StringBuilderTails() {}
    public static String appendFloatAndClose(StringBuilder builder, float value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
}
