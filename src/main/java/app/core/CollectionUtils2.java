// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static boolean addAll(Collection collection, Iterable elements) { return CollectionsKt.addAll(collection, elements); }
}
