// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionOverflow {
    private CollectionOverflow() {}
    public static List listOf(Object[] elements) { return CollectionsKt.listOf(elements); }
    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }
    public static int lastIndex(List list) { return CollectionsKt.getLastIndex(list); }
}
