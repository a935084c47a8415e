// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class ObjectHashes {
    private ObjectHashes() {}
    public static int hashWith(int acc, int multiplier, Object v) { return (acc + v.hashCode()) * multiplier; }
}
