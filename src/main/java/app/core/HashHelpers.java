// R8-merged helper class: each member calls the library function it stands for.
package app.core;


public final class HashHelpers {
    private HashHelpers() {}
    public static int hashString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }
}
