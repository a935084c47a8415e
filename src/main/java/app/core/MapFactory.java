// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import java.util.Map;

public final class MapFactory {
    private MapFactory() {}
    public static Map mapOf(Pair[] pairs) { return MapsKt.mapOf(pairs); }
}
