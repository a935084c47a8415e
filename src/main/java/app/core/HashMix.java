// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class HashMix {
    private HashMix() {}
    public static int mixInt(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
    public static int mixFloat(float v, int acc, int multiplier) { return (acc + Float.hashCode(v)) * multiplier; }
}
