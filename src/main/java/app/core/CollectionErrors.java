// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.collections.CollectionsKt;

/** kotlin.collections' index overflow of forEachIndexed/mapIndexed, under the name the callers use. */
public final class CollectionErrors {
    private CollectionErrors() {}
    public static void indexOverflow() { CollectionsKt.throwIndexOverflow(); }
}
