// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

public final class TextBuilder {
    private TextBuilder() {}
    public static String appendAndClose(StringBuilder builder, String value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
}
