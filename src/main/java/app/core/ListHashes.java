// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class ListHashes {
    private ListHashes() {}
    public static int combine(int acc, int multiplier, Object v) { return (acc + v.hashCode()) * multiplier; }
}
