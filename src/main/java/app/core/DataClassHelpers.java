// R8-merged helper class: each member calls the library function it stands for.
package app.core;

/**
 * Helpers for data-class hashCode and toString, where each hash step adds a field's hash to the
 * running value and then multiplies.
 */
public final class DataClassHelpers {
    private DataClassHelpers() {}
    /**
     * For example, acc 0, multiplier 31 and v 5 give (0 + 5) * 31 = 155.
     */
    public static int hashLong(int acc, int multiplier, long v) { return (acc + Long.hashCode(v)) * multiplier; }
    public static int hashWithLong(int acc, int multiplier, long v) { return (acc + Long.hashCode(v)) * multiplier; }
    /**
     * Appends the last value and the closing suffix, then returns the whole string.
     */
    public static String appendLongAndClose(long value, String suffix, StringBuilder builder) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishWithLong(long value, String suffix, StringBuilder builder) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendLast(StringBuilder builder, boolean value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * v must be non-null.
     */
    public static int combineHash(int acc, int multiplier, Object v) { return (acc + v.hashCode()) * multiplier; }
}
