// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import java.util.List;

public final class Lists {
    private Lists() {}
    public static List arrayToList(Object[] elements) { return CollectionsKt.listOf(elements); }
    /**
     * Returns the size when items is a Collection, otherwise defaultSize.
     */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(items, defaultSize); }
    public static List listOf(Object[] elements) { return CollectionsKt.listOf(elements); }
    /**
     * Set mask bits swap in defaults: 1 gives separator ", ", 2 gives an empty prefix, 4 gives an
     * empty postfix, and 32 drops transform. The limit is always -1 with "..." as truncation. For
     * example, mask 6 keeps the given separator and transform but uses no prefix or postfix.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) { return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform); }
    public static List builder() { return CollectionsKt.createListBuilder(); }
    /**
     * After build the list is read-only, so later additions to it throw.
     */
    public static List build(List builder) { return CollectionsKt.build(builder); }
}
