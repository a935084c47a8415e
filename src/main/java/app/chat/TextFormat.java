// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

/**
 * Static string helpers; the private constructor blocks instances.
 */
public final class TextFormat {
    private TextFormat() {}
    /**
     * Appends value and then suffix and returns the builder's whole text, earlier content
     * included; builder "a", value "b", suffix ")" gives "ab)", and the builder keeps it.
     */
    public static String appendAndClose(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendAndEnd(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * Java concatenation writes a null argument as "null".
     */
    public static String concat(String first, String second) { return first + second; }
    public static String concat(String first, String second, String third) { return first + second + third; }
    public static String withPrefix(String prefix, String value) { return prefix + value; }
}
