// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** kotlin's buildMap builder: put keeps insertion order, build returns the map. */
public final class MapAccumulator {
    private final Map map = new LinkedHashMap();

    public final Object put(Object key, Object value) { return map.put(key, value); }

    public final Map build() { return map; }
}
