// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class StringUtilsKt {
    private StringUtilsKt() {}
    public static int combineIntHash(int acc, int multiplier, boolean v) { return (acc + Boolean.hashCode(v)) * multiplier; }
}
