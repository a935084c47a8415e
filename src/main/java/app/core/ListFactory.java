// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.collections.ArraysKt;
import java.util.Set;
import java.util.ArrayList;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListFactory {
    private ListFactory() {}
    /**
     * Every list-building member below delegates to Kotlin's listOf, except asList, listOfNullable
     * and union, which are covered separately.
     */
    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }
    /**
     * Arrays' asList gives a fixed-size list backed by the array, so later writes to the array
     * show through.
     */
    public static List asList(Object... elements) { return ArraysKt.asList(elements); }
    public static List listFromArray(Object[] elements) { return CollectionsKt.listOf(elements); }
    public static List fromArray(Object[] elements) { return CollectionsKt.listOf(elements); }
    public static List immutableListOf(Object[] elements) { return CollectionsKt.listOf(elements); }
    public static List listOfArray(Object[] elements) { return CollectionsKt.listOf(elements); }
    public static List of(Object... elements) { return CollectionsKt.listOf(elements); }
    public static List t0(Object[] elements) { return CollectionsKt.listOf(elements); }
    public static List createPair(Object[] elements) { return CollectionsKt.listOf(elements); }
    /**
     * Calls listOfNotNull: null gives an empty list, and any other value gives a one-element list.
     */
    public static List listOfNullable(Object element) { return CollectionsKt.listOfNotNull(element); }
    /**
     * Returns size minus one, so three items give 2 and an empty list gives -1.
     */
    public static int lastIndex(List list) { return CollectionsKt.getLastIndex(list); }
    /**
     * Both throw methods always throw and never return normally.
     */
    public static void throwCountOverflow() { CollectionsKt.throwCountOverflow(); }
    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }
    public static ArrayList newMutableList() { return new ArrayList(); }
    public static List toList(Iterable items) { return CollectionsKt.toList(items); }
    /**
     * The builder is mutable until it is passed to a build call, such as Lists.build.
     */
    public static List create() { return CollectionsKt.createListBuilder(); }
    /**
     * The result holds the sets themselves as elements, one per set; nothing is merged.
     */
    public static List union(Set[] sets) { return CollectionsKt.listOf(sets); }
    /**
     * Both this and getLastIndex give the same result as lastIndex.
     */
    public static int lastIndexOf(java.util.List list) { return kotlin.collections.CollectionsKt.getLastIndex(list); }
    public static int getLastIndex(List list) { return CollectionsKt.getLastIndex(list); }
}
