// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class JH {
    private JH() {}
    /**
     * Returns null instead of throwing when index is negative or past the end.
     */
    public static Object R0(int index, List list) { return CollectionsKt.getOrNull(list, index); }
    /**
     * Bits of mask swap arguments for defaults: 1 uses ", " as the separator, 2 an empty prefix, 4
     * an empty postfix, and limit -1 joins every element. Example: mask 3 with postfix "]" turns
     * [a, b] into "a, b]".
     */
    public static String W0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) { return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", transform); }
    public static List j1(Iterable items, Comparator comparator) { return CollectionsKt.sortedWith(items, comparator); }
    public static ArrayList r1(Collection items) { return (ArrayList) CollectionsKt.toMutableList(items); }
    public static List i1(Iterable items) { return CollectionsKt.sorted(items); }
}
