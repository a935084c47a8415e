// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class FloatHash {
    private FloatHash() {}
    public static int addFloat(float v, int acc, int multiplier) { return (acc + Float.hashCode(v)) * multiplier; }
}
