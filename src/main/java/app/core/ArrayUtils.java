// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import java.util.List;
import java.util.Collection;

/**
 * Thin pass-throughs to Kotlin and java.util array and collection functions. Several pairs share
 * one body under two names, such as copyInts and copyInto, dropFirst and copyFrom, and
 * joinToString and bytesToHex.
 */
public final class ArrayUtils {
    private ArrayUtils() {}
    public static List asList(Object... elements) { return ArraysKt.asList(elements); }
    public static List listOf(Object[] elements) { return CollectionsKt.listOf(elements); }
    /**
     * Returns a new list holding all of items, then all of other in iteration order.
     */
    public static List plus(Collection items, Iterable other) { return CollectionsKt.plus(items, other); }
    public static List toMutableList(Collection items) { return CollectionsKt.toMutableList(items); }
    /**
     * Compares the lengths and then each pair with equals; two null arrays count as equal, one
     * null does not.
     */
    public static boolean arraysEqual(Object[] a, Object[] b) { return java.util.Arrays.equals(a, b); }
    public static boolean containsLong(long[] array, long element) { return ArraysKt.contains(array, element); }
    /**
     * Copies source[startIndex, endIndex) into destination from destinationOffset and returns
     * destination. E.g. start 2, end 5 and offset 0 fill destination[0..2]. Out-of-range indexes
     * throw.
     */
    public static int[] copyInto(int[] source, int[] destination, int destinationOffset, int startIndex, int endIndex) { return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex); }
    public static int[] copyInts(int[] source, int[] destination, int destinationOffset, int startIndex, int endIndex) { return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex); }
    public static long[] copyLongs(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) { return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex); }
    public static Object[] copyOfRange(Object[] array, int from, int to) { return ArraysKt.copyOfRange(array, from, to); }
    public static byte[] copyOfRange(byte[] array, int from, int to) { return ArraysKt.copyOfRange(array, from, to); }
    public static Object[] copyTo(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) { return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex); }
    /**
     * mask picks defaults: bit 1 gives separator ", ", bit 2 an empty prefix, bit 4 an empty
     * postfix and bit 32 no transform. Limit -1 never truncates, so mask 39 on [a, b] gives "a,
     * b".
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) { return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform); }
    public static String joinToString(Object[] items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) { return ArraysKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform); }
    public static List listOfNotNull(Object[] elements) { return CollectionsKt.listOfNotNull(elements); }
    public static java.util.ArrayList toArrayList(Object[] elements) { return kotlin.collections.CollectionsKt.arrayListOf(elements); }
    /**
     * count comes first. The result holds all but the first count elements, e.g. 2 on [a, b, c]
     * gives [c]; a negative count throws IllegalArgumentException.
     */
    public static java.util.List dropFirst(int count, Object[] elements) { return kotlin.collections.ArraysKt.drop(elements, count); }
    public static java.util.List copyFrom(int count, Object[] elements) { return kotlin.collections.ArraysKt.drop(elements, count); }
    public static byte[] plus(byte[] items, byte[] other) { return kotlin.collections.ArraysKt.plus(items, other); }
    public static List toList(Object[] items) { return ArraysKt.toList(items); }
    /**
     * With no separator, prefix or postfix, the transform results are joined directly; a
     * two-hex-digit transform turns {1, 255} into "01ff".
     */
    public static String joinToString(byte[] items, Function1 transform) { return ArraysKt.joinToString(items, "", "", "", -1, "...", transform); }
    public static String bytesToHex(byte[] items, Function1 transform) { return ArraysKt.joinToString(items, "", "", "", -1, "...", transform); }
    /**
     * index comes first; an index below 0, or at or past the end, gives null rather than throwing.
     */
    public static Object getElementOrNull(int index, Object[] items) { return ArraysKt.getOrNull(items, index); }
    /**
     * Overwrites every byte with zero in place.
     */
    public static void wipe(byte[] bytes) { java.util.Arrays.fill(bytes, (byte) 0); }
}
