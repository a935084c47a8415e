// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class HashSupport {
    private HashSupport() {}
    public static int combineBooleanHash(int acc, int multiplier, boolean v) { return (acc + Boolean.hashCode(v)) * multiplier; }
}
