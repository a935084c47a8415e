// R8-merged helper class: each member calls the library function it stands for.
package app.core;

/**
 * Static helpers that append strings to a StringBuilder in argument order; those returning String
 * end with toString, and the passed builder keeps the appended text.
 */
public final class TextBuilders {
    private TextBuilders() {}
    /**
     * A boolean is appended as its word, so a builder holding "ok=" with true and ")" gives
     * "ok=true)".
     */
    public static String appendAndClose(StringBuilder builder, boolean value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendClosing(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendAll(StringBuilder builder, String first, String second, String third) { builder.append(first); builder.append(second); builder.append(third); return builder.toString(); }
    /**
     * Adds a fourth piece to the three-part form, so "a", "b", "c" and "d" on an empty builder
     * give "abcd".
     */
    public static String appendAll(StringBuilder builder, String first, String second, String third, String fourth) { builder.append(first); builder.append(second); builder.append(third); builder.append(fourth); return builder.toString(); }
    public static StringBuilder of(String first, String second, String third, String fourth, String fifth) { StringBuilder builder = new StringBuilder(first); builder.append(second); builder.append(third); builder.append(fourth); builder.append(fifth); return builder; }
    /**
     * new StringBuilder throws NullPointerException on a null first string, while append writes
     * the word null for a null later piece.
     */
    public static StringBuilder start(String first) { return new StringBuilder(first); }
    public static StringBuilder start(String first, String second, String third) { StringBuilder builder = new StringBuilder(first); builder.append(second); builder.append(third); return builder; }
}
