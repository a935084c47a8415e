// R8-merged helper class: each member calls the library function it stands for.
package app.chat;
import kotlin.collections.CollectionsKt;
import java.util.List;
import java.util.Collection;

public final class ListUtilsKt {
    private ListUtilsKt() {}
    public static Object firstOrNull(List list) { return CollectionsKt.firstOrNull(list); }
    public static List plus(Collection items, Iterable other) { return CollectionsKt.plus(items, other); }
}
