// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class Hashes {
    private Hashes() {}
    public static int combineHash(int acc, int multiplier, Object v) { return (acc + v.hashCode()) * multiplier; }
}
