// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.collections.CollectionsKt;
import java.util.List;
import java.util.Collection;

public final class ListUtils {
    private ListUtils() {}
    /**
     * Gives null for an empty list, and also when the first element is null.
     */
    public static Object firstOrNull(List list) { return CollectionsKt.firstOrNull(list); }
    public static List listOf(Object element) { return CollectionsKt.listOf(element); }
    /**
     * Builds a new list with items' elements followed by other's.
     */
    public static List plus(Collection items, Iterable other) { return CollectionsKt.plus(items, other); }
    /**
     * Returns a new, stably sorted list and leaves items untouched.
     */
    public static List sortedWith(Iterable items, java.util.Comparator comparator) { return CollectionsKt.sortedWith(items, comparator); }
    /**
     * The copy is independent of items.
     */
    public static List toMutableList(Collection items) { return CollectionsKt.toMutableList(items); }
}
