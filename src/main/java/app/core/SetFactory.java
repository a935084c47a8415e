// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.collections.SetsKt;
import java.util.Set;

public final class SetFactory {
    private SetFactory() {}
    public static Set setOf(Object[] elements) { return SetsKt.setOf(elements); }
}
