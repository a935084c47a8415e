// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.collections.CollectionsKt;
import java.util.List;

public final class SingletonLists {
    private SingletonLists() {}
    public static List listOf(Object element) { return CollectionsKt.listOf(element); }
}
