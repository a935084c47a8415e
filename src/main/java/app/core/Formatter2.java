// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class Formatter2 {
    private Formatter2() {}
    public static int combineIntHash(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
}
