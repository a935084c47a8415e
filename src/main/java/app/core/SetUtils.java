// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SetUtils {
    private SetUtils() {}
    public static Set setOf(Object[] elements) { return SetsKt.setOf(elements); }
    /**
     * Returns a new set holding the given set's elements plus the element, and leaves the given
     * set as it is; plusElement below does the same.
     */
    public static Set add(Set set, Object element) { return SetsKt.plus(set, element); }
    public static Set plusElement(Set set, Object element) { return SetsKt.plus(set, element); }
    /**
     * Returns a new set without the element; remove and minusElement behave alike.
     */
    public static Set remove(Set set, Object element) { return SetsKt.minus(set, element); }
    public static Set minusElement(Set set, Object element) { return SetsKt.minus(set, element); }
}
