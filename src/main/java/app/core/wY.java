// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class wY {
    public static List e0(Object element) { return CollectionsKt.listOf(element); }
    public static List M() { return CollectionsKt.createListBuilder(); }
    public static List J(List builder) { return CollectionsKt.build(builder); }
}
