// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class HashHelper {
    private HashHelper() {}
    public static int combine(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
}
