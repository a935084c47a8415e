// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections list builders and overflow checks under the names the callers use. */
public final class ListBuilders {
    private ListBuilders() {
    }

    public static List listOf(Object element) { return CollectionsKt.listOf(element); }

    public static List listOf(Object[] elements) { return CollectionsKt.listOf(elements); }

    public static List listOfNotNull(Object element) { return CollectionsKt.listOfNotNull(element); }

    public static List create() { return CollectionsKt.createListBuilder(); }

    public static List build(List builder) { return CollectionsKt.build(builder); }

    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }

    public static void throwCountOverflow() { CollectionsKt.throwCountOverflow(); }
}
