// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

public final class TextSupport {
    private TextSupport() {}
    public static String finishWith(StringBuilder builder, float value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
}
