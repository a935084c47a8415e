// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import java.util.Set;

public final class CollectionHelpers {
    private CollectionHelpers() {}
    public static Set toSet(Iterable items) { return CollectionsKt.toSet(items); }
    /**
     * Mask bits pick defaults: 1 a ", " separator, 2 an empty prefix, 4 an empty postfix, 32 no
     * transform. Limit -1 never truncates, so with separator "|" and mask 6, [a, b] gives "a|b".
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) { return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform); }
}
