// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListCalls {
    private ListCalls() {}
    public static int s0(List list) { return CollectionsKt.getLastIndex(list); }
    public static List t0(Object... elements) { return CollectionsKt.listOf(elements); }
    public static void x0() { CollectionsKt.throwCountOverflow(); }
}
