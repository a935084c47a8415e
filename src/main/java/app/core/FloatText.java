// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class FloatText {
    private FloatText() {}
    public static String appendClosing(StringBuilder builder, float value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
}
