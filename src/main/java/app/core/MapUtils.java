// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Static forwards to Kotlin's MapsKt map functions for Java callers; several members reach the
 * same MapsKt function under different names, and the key-first ones only reorder the arguments.
 */
public final class MapUtils {
    private MapUtils() {}
    public static int mapCapacity(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }
    public static Map mapOf(Pair... pairs) { return MapsKt.mapOf(pairs); }
    public static Map mapOfPairs(Pair[] pairs) { return MapsKt.mapOf(pairs); }
    public static Map mapOfPair(Pair pair) { return MapsKt.mapOf(pair); }
    public static Map singletonMap(Pair pair) { return MapsKt.mapOf(pair); }
    /**
     * The key comes first here, while MapsKt.minus takes the map first; a new map is returned and
     * the given one is left as it was.
     */
    public static Map minusKey(Object key, Map map) { return MapsKt.minus(map, key); }
    public static Map removeKey(Object key, Map map) { return MapsKt.minus(map, key); }
    public static Map plus(Map map, Pair pair) { return MapsKt.plus(map, pair); }
    public static Map plusPair(Map map, Pair pair) { return MapsKt.plus(map, pair); }
    public static Map plusMap(Map map, Map other) { return MapsKt.plus(map, other); }
    /**
     * For a plain map, getValue throws NoSuchElementException on an absent key instead of
     * returning null.
     */
    public static Object requireValue(Object key, Map map) { return MapsKt.getValue(map, key); }
    public static Map snapshotOf(Map map) { return MapsKt.toMap(map); }
    /**
     * toMutableMap copies into a new LinkedHashMap, so changes to the result never reach the
     * argument.
     */
    public static Map toLinkedMap(Map map) { return MapsKt.toMutableMap(map); }
    public static Map toLinkedHashMap(Map map) { return MapsKt.toMutableMap(map); }
    /**
     * Where pairs repeat a key, the later pair's value wins.
     */
    public static Map toMap(Iterable pairs) { return MapsKt.toMap(pairs); }
}
