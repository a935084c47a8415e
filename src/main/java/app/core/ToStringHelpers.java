// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class ToStringHelpers {
    private ToStringHelpers() {}
    public static String finishWithChar(StringBuilder builder, String value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
}
