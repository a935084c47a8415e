// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.collections.MapsKt;
import java.util.HashSet;
import java.util.Set;
import java.util.Map;
import java.util.List;
import java.util.Comparator;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Static wrappers over Kotlin's list, set and map functions; many entries share one library call
 * under different names or argument orders.
 */
public final class CollectionUtils {
    private CollectionUtils() {}
    /**
     * Unlike the mask-driven joins below, a null separator, prefix or postfix here picks its
     * default (", ", "", ""). defaults is never read, transform is passed as given, and limit -1
     * keeps every element.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(iterable, separator == null ? ", " : separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
    /**
     * P0, first, firstElement, last and lastElement throw NoSuchElementException on an empty
     * input; the OrNull forms return null instead.
     */
    public static Object P0(List list) { return CollectionsKt.first(list); }
    /**
     * plus returns a new list with the element appended and leaves the input collection as it was.
     */
    public static List appendItem(Collection items, Object element) { return CollectionsKt.plus(items, element); }
    public static List plusItem(Collection items, Object element) { return CollectionsKt.plus(items, element); }
    /** Iterable.asIterable() returns the receiver itself. */
    public static Iterable asIterable(Iterable items) { return items; }
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(items, defaultSize); }
    public static boolean containsElement(Iterable items, Object element) { return CollectionsKt.contains(items, element); }
    /**
     * MapsKt.toMap gives an empty map for size 0, a single-entry map for size 1, and otherwise a
     * LinkedHashMap copy that keeps iteration order.
     */
    public static Map copyToMap(Map map) { return MapsKt.toMap(map); }
    /**
     * distinct keeps the first occurrence of each element in its original order, so [b, a, b]
     * gives [b, a].
     */
    public static List distinct(Iterable items) { return CollectionsKt.distinct(items); }
    public static List drop(Iterable items, int n) { return CollectionsKt.drop(items, n); }
    /**
     * Same as the drop above, with the count first; a negative n throws IllegalArgumentException.
     */
    public static List drop(int n, Iterable items) { return CollectionsKt.drop(items, n); }
    public static Object first(Iterable items) { return CollectionsKt.first(items); }
    public static Object firstElement(Iterable items) { return CollectionsKt.first(items); }
    public static Object firstOrNull(List list) { return CollectionsKt.firstOrNull(list); }
    /**
     * This one-argument getOrNull returns the first element or null, as firstOrNull does. The
     * two-argument overload indexes instead, so getOrNull(5, [a, b]) and getOrNull(-1, [a, b]) are
     * both null.
     */
    public static Object getOrNull(List list) { return CollectionsKt.firstOrNull(list); }
    public static Object getOrNull(int index, List list) { return CollectionsKt.getOrNull(list, index); }
    /**
     * The result is a Set of the elements of items that are also in other, kept in items' order.
     */
    public static Set intersect(Iterable items, Iterable other) { return CollectionsKt.intersect(items, other); }
    public static String join$default(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) { return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform); }
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) { return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform); }
    public static String joinToString$default(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) { return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform); }
    public static Object last(List list) { return CollectionsKt.last(list); }
    public static Object lastElement(List list) { return CollectionsKt.last(list); }
    public static Object lastOrNull(List list) { return CollectionsKt.lastOrNull(list); }
    /**
     * lastIndex is size minus one, so an empty list gives -1.
     */
    public static int lastIndex(List list) { return CollectionsKt.getLastIndex(list); }
    public static List listOf(Object... elements) { return CollectionsKt.listOf(elements); }
    /**
     * The cast holds because toMutableList on a Collection builds an ArrayList.
     */
    public static java.util.ArrayList mutableCopy(Collection items) { return (java.util.ArrayList) CollectionsKt.toMutableList(items); }
    /**
     * single throws NoSuchElementException for an empty list and IllegalArgumentException for two
     * or more elements.
     */
    public static Object onlyElement(List list) { return CollectionsKt.single(list); }
    public static Object single(List list) { return CollectionsKt.single(list); }
    public static List plus(Collection items, Iterable other) { return CollectionsKt.plus(items, other); }
    /**
     * asReversed returns a live reversed view, not a copy, so later changes to list show through
     * it.
     */
    public static List reversedView(List list) { return CollectionsKt.asReversed(list); }
    public static List snapshot(Iterable items) { return CollectionsKt.toList(items); }
    /** Sorts [list] in place and hands it back (the voice services section takes the sorted list as a value). */
    public static List sortWith(List list, Comparator comparator) { CollectionsKt.sortWith(list, comparator); return list; }
    /**
     * sortedWith and transformAll return a new list in comparator order. The sort is stable, so
     * equal elements keep their input order.
     */
    public static List sortedWith(Iterable items, Comparator comparator) { return CollectionsKt.sortedWith(items, comparator); }
    public static List transformAll(Iterable items, Comparator comparator) { return CollectionsKt.sortedWith(items, comparator); }
    /**
     * take gives the first n elements, or the whole list when n exceeds its size, and throws
     * IllegalArgumentException for negative n; toSizedList does the same.
     */
    public static List take(Iterable items, int n) { return CollectionsKt.take(items, n); }
    /**
     * takeLast takes the count first: takeLast(2, [a, b, c]) gives [b, c].
     */
    public static List takeLast(int n, List list) { return CollectionsKt.takeLast(list, n); }
    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }
    public static float[] toFloatArray(Collection items) { return CollectionsKt.toFloatArray(items); }
    public static int[] toIntArray(Collection items) { return CollectionsKt.toIntArray(items); }
    public static HashSet toHashSet(Iterable items) { return CollectionsKt.toHashSet(items); }
    public static List toImmutableList(Iterable items) { return CollectionsKt.toList(items); }
    public static List toList(Iterable items) { return CollectionsKt.toList(items); }
    public static List toMutableList(Collection items) { return CollectionsKt.toMutableList(items); }
    public static Set toMutableSet(Iterable items) { return CollectionsKt.toMutableSet(items); }
    public static Set toSet(Iterable items) { return CollectionsKt.toSet(items); }
    /**
     * minus drops only the first occurrence: withoutElement([a, b, a], a) gives [b, a].
     */
    public static List withoutElement(Iterable items, Object element) { return CollectionsKt.minus(items, element); }
    public static List toSizedList(Iterable items, int n) { return CollectionsKt.take(items, n); }
    public static List plus(Collection items, Object element) { return CollectionsKt.plus(items, element); }
    public static List plusElement(java.util.Collection items, Object element) { return CollectionsKt.plus(items, element); }
}
