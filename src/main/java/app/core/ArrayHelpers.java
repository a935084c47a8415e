// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import java.util.List;

public final class ArrayHelpers {
    private ArrayHelpers() {}
    public static List asList(Object... elements) { return ArraysKt.asList(elements); }
    public static List toList(Iterable items) { return CollectionsKt.toList(items); }
    public static List toList(Object[] items) { return ArraysKt.toList(items); }
    public static List listOfNotNull(Object[] elements) { return CollectionsKt.listOfNotNull(elements); }
}
