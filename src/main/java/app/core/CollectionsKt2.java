// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.collections.CollectionsKt;
import java.util.List;
import java.util.Collection;

public final class CollectionsKt2 {
    private CollectionsKt2() {}
    public static Object firstOrNull(List list) { return CollectionsKt.firstOrNull(list); }
    public static int lastIndex(List list) { return CollectionsKt.getLastIndex(list); }
    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }
    public static List toMutableList(Collection items) { return CollectionsKt.toMutableList(items); }
}
