// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class OutlineHelpers {
    private OutlineHelpers() {}
    public static int combineIntHash(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
    public static String concat(String first, String second, String third) { return first + second + third; }
}
