// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class LongHashes {
    private LongHashes() {}
    public static int combine(int acc, int multiplier, long v) { return (acc + Long.hashCode(v)) * multiplier; }
}
