// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionAccess {
    private CollectionAccess() {}
    public static Object first(List list) { return CollectionsKt.first(list); }
}
