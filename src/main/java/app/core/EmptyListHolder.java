// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyListHolder {
    private EmptyListHolder() {}
    public static final List EMPTY = CollectionsKt.emptyList();
    public static final List INSTANCE = CollectionsKt.emptyList();
}
