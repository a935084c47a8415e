// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

public final class DataClassSupport {
    private DataClassSupport() {}
    public static int hashBoolean(int acc, int multiplier, boolean v) { return (acc + Boolean.hashCode(v)) * multiplier; }
    public static int hashLong(int acc, int multiplier, long v) { return (acc + Long.hashCode(v)) * multiplier; }
    public static String finishWith(StringBuilder builder, boolean value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
}
