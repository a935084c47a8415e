// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class DataClassHashing {
    private DataClassHashing() {}
    public static int hashString(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    public static int hashBoolean(int acc, int multiplier, boolean v) { return (acc + Boolean.hashCode(v)) * multiplier; }
}
