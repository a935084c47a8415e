// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class EmptyMapHolder {
    private EmptyMapHolder() {
    }

    public static final Map INSTANCE = MapsKt.emptyMap();
    public static final Map EMPTY = MapsKt.emptyMap();
}
