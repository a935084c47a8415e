// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Set;

public final class SetUtilsKt {
    public static <T> Set<T> setOf(T element) { return kotlin.collections.SetsKt.setOf(element); }
}
