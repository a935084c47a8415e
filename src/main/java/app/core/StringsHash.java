// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class StringsHash {
    private StringsHash() {}
    public static int mixString(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    public static int mixBoolean(int acc, int multiplier, boolean v) { return (acc + Boolean.hashCode(v)) * multiplier; }
}
