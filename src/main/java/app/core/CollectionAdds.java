// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class CollectionAdds {
    private CollectionAdds() {}
    public static boolean addAll(Collection collection, Iterable elements) { return CollectionsKt.addAll(collection, elements); }
    public static boolean removeWhere(java.util.List list, kotlin.jvm.functions.Function1 predicate) { return CollectionsKt.removeAll(list, predicate); }
}
