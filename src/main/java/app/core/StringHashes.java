// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class StringHashes {
    private StringHashes() {}
    public static int mixString(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    public static int combine(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
}
