// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Hash folding steps of the form (acc + hash of value) * multiplier for strings, longs, booleans,
 * ints, floats and any object, plus one Compose group helper.
 */
public final class HashUtils {
    private HashUtils() {}
    /**
     * Closes the current node or replace group first, because the new replace group under key has
     * to open after it; the result is the value that the new group remembered.
     */
    public static Object writeAndRead(int key, Composer composer, boolean isNode) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue(); }
    public static int addHash(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }
    /**
     * Long.hashCode XORs the high and low 32 bits together, so both 1L << 32 and 1 hash to 1.
     */
    public static int addLongHash(int acc, int multiplier, long v) { return (acc + Long.hashCode(v)) * multiplier; }
    public static int combineBooleanHash(int acc, int multiplier, boolean v) { return (acc + Boolean.hashCode(v)) * multiplier; }
    public static int combineHash(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    public static int combineInt(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
    /**
     * Accepts any object; a null value throws NullPointerException.
     */
    public static int combineObjectHash(int acc, int multiplier, Object v) { return (acc + v.hashCode()) * multiplier; }
    public static int combineStringHash(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    public static int mixFloat(float v, int acc, int multiplier) { return (acc + Float.hashCode(v)) * multiplier; }
    public static int addIntHash(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
}
