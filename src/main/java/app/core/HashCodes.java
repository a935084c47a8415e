// R8-merged helper class: each member calls the library function it stands for.
package app.core;

/**
 * Each method folds one value into a running hash as (acc + hash(v)) * multiplier, in int
 * arithmetic that wraps on overflow. For example, acc 0, v 5 and multiplier 31 give 155, and then
 * v 2 gives (155 + 2) * 31 = 4867.
 */
public final class HashCodes {
    private HashCodes() {}
    public static int mixInt(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
    public static int mix(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
    public static int combineIntHash(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
    /**
     * Float.hashCode hashes the bit pattern, so 0.0f and -0.0f give different results.
     */
    public static int combineFloatHash(float v, int acc, int multiplier) { return (acc + Float.hashCode(v)) * multiplier; }
    public static int combine(float v, int acc, int multiplier) { return (acc + Float.hashCode(v)) * multiplier; }
    /**
     * v must be non-null; a null throws NullPointerException.
     */
    public static int combineListHash(Object v, int acc, int multiplier) { return (acc + v.hashCode()) * multiplier; }
    /**
     * The argument order differs from the int methods: the value comes last here and in the String
     * and boolean methods.
     */
    public static int combineLongHash(int acc, int multiplier, long v) { return (acc + Long.hashCode(v)) * multiplier; }
    public static int mixString(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    public static int accumulate(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    public static int mixBoolean(int acc, int multiplier, boolean v) { return (acc + Boolean.hashCode(v)) * multiplier; }
    public static int combineHash(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
    public static int hashInt(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
}
