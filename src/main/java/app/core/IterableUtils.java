// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.collections.CollectionsKt;

public final class IterableUtils {
    private IterableUtils() {}
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(items, defaultSize); }
}
