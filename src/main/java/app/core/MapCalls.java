// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapCalls {
    private MapCalls() {
    }

    /** kotlin mapOf(vararg pairs): an insertion-ordered map. */
    public static Map k0(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** kotlin mapCapacity: the initial HashMap capacity for the expected size. */
    public static int i0(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
