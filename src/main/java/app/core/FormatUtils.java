// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.List;

public final class FormatUtils {
    private FormatUtils() {}
    public static int combineListHash(int acc, int multiplier, List list) {
        return (acc + list.hashCode()) * multiplier;
    }
    public static String appendLongAndClose(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
    public static int combineLongHash(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }
    public static String finishLong(long value, String suffix, StringBuilder builder) {
        return appendLongAndClose(value, suffix, builder);
    }
    public static String appendAndBuild(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
    public static int hashLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }
}
