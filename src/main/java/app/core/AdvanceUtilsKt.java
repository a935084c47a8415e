// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class AdvanceUtilsKt {
    private AdvanceUtilsKt() {}
    public static int combineStringHash(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
}
