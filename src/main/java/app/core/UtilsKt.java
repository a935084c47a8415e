// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class UtilsKt {
    private UtilsKt() {}
    public static int[] toIntArray(Collection values) { return CollectionsKt.toIntArray(values); }
}
