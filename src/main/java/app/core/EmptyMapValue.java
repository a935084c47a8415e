// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMapValue {
    private EmptyMapValue() {}

    /** The stdlib's empty map singleton (kotlin.collections.EmptyMap.INSTANCE), as emptyMap() returns it. */
    public static final Map INSTANCE = MapsKt.emptyMap();
}
