// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionFactory {
    private CollectionFactory() {}
    public static List of(Object element) { return CollectionsKt.listOf(element); }
}
