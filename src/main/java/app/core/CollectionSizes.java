// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.collections.CollectionsKt;

/**
 * Eight names for collectionSizeOrDefault, which callers use as a capacity hint before copying or
 * mapping an Iterable.
 */
public final class CollectionSizes {
    private CollectionSizes() {}
    /**
     * A Collection gives its real size and any other Iterable gives defaultSize. So a
     * three-element list gives 3, while a non-collection Iterable with defaultSize 10 gives 10
     * whatever it holds; for non-collections the result is not a count.
     */
    public static int collectionSize(Iterable items, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(items, defaultSize); }
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(items, defaultSize); }
    public static int sizeOrDefault(Iterable items, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(items, defaultSize); }
    public static int limitedSize(Iterable items, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(items, defaultSize); }
    public static int sizeHint(Iterable items, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(items, defaultSize); }
    public static int capacityFor(Iterable items, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(items, defaultSize); }
    public static int initialCapacity(Iterable items, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(items, defaultSize); }
    public static int sizeOf(Iterable items, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(items, defaultSize); }
}
