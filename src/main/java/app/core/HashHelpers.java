// R8-merged helper class: each member calls the library function it stands for.
package app.core;


/**
 * Each member folds one value into a running hash as (acc + the value's hash) * multiplier, in int
 * arithmetic that wraps on overflow. For acc 1, multiplier 31 and "a" (hash 97) the result is (1 +
 * 97) * 31 = 3038. A null String throws NullPointerException.
 */
public final class HashHelpers {
    private HashHelpers() {}
    public static int hashString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }
    public static int combineBoolean(int acc, int multiplier, boolean v) { return (acc + Boolean.hashCode(v)) * multiplier; }
    public static int combineHash(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    /**
     * combineInt, combineIntHash and mix take the value first and acc second, the opposite of the
     * other members.
     */
    public static int combineInt(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
    public static int combineIntHash(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
    public static int combineString(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    public static int mix(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
    public static int mixString(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
}
