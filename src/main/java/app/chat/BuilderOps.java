// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

public final class BuilderOps {
    private BuilderOps() {}
    public static int hashAdd(int acc, int multiplier, Object v) { return (acc + v.hashCode()) * multiplier; }
    public static String appendLongSuffix(long value, String suffix, StringBuilder builder) { builder.append(value); builder.append(suffix); return builder.toString(); }
}
