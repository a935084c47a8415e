// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class Vd1 {
    private Vd1() {
    }

    /** kotlin setOf(vararg elements): an insertion-ordered read-only set. */
    public static Set f0(Object... elements) {
        return SetsKt.setOf(elements);
    }

    /** kotlin mutableSetOf(vararg elements): an insertion-ordered mutable set. */
    public static Set a0(Object... elements) {
        return SetsKt.mutableSetOf(elements);
    }
}
