// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.collections.CollectionsKt;

public final class CollectionSizeOrDefault {
    private CollectionSizeOrDefault() {}
    public static int z0(Iterable iterable, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }
}
