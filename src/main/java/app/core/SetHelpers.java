// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SetHelpers {
    private SetHelpers() {}
    public static Set setOf(Object[] elements) { return SetsKt.setOf(elements); }
}
