// R8-merged helper class: each member calls the library function it stands for.
package app.core;

/**
 * Folds a string or a long into a running hash as (acc + hash) * multiplier, and builds text from
 * int and string pieces.
 */
public final class Hashing {
    private Hashing() {}
    public static int step(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    public static int combineStringHash(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    public static int mixLong(int acc, int multiplier, long v) { return (acc + Long.hashCode(v)) * multiplier; }
    /**
     * Appends in argument order and returns the same builder; for example 3, " of ", 5, "" gives
     * "3 of 5".
     */
    public static StringBuilder appendInts(StringBuilder builder, int first, String second, int third, String fourth) { builder.append(first); builder.append(second); builder.append(third); builder.append(fourth); return builder; }
}
