// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class MusicPlayerUtils {
    private MusicPlayerUtils() {}
    public static int addHash(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
}
