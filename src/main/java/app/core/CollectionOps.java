// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import java.util.Set;
import java.util.List;

public final class CollectionOps {
    private CollectionOps() {}
    public static List drop(Iterable items, int n) { return CollectionsKt.drop(items, n); }
    public static List toList(Iterable items) { return CollectionsKt.toList(items); }
    // CommandClassifier sorts an argument object's keys with it before hashing them (its "sortedKeys").
    public static List collectToList(List items) { return CollectionsKt.sorted(items); }
    public static Set toMutableSet(Iterable items) { return CollectionsKt.toMutableSet(items); }
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) { return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform); }
}
