// R8-merged helper class: each member calls the library function it stands for.
package app.core;

/** The hash step of a Kotlin data class's hashCode, outlined by R8: (field hash + acc) * multiplier. */
public final class HashCombine {
    private HashCombine() {
    }

    public static int addString(int acc, int multiplier, String str) {
        return (str.hashCode() + acc) * multiplier;
    }
}
