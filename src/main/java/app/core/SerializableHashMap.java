/*
 * BaseMultimap backed by a HashMap presized through AppHelpers.capacityFor(12), with a map view
 * that is created lazily.
 */
package app.core;

import java.io.Serializable;
import java.util.HashMap;

public final class SerializableHashMap extends BaseMultimap implements Serializable {
    public final transient int initialCapacity;
    {
        // The instance initializer runs before the constructor body, so initialCapacity is already
        // 2 when the map is built.
        this.initialCapacity = 2;
    }
    public transient HashMap map;
    public transient int modCount;

    public static void warmUp() {
        new SerializableHashMap();
    }

    public SerializableHashMap() {
        super();
        int i = SizeDefaults.DEFAULT;
        HashMap hashMap = new HashMap(AppHelpers.capacityFor(12));
        if (!hashMap.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.map = hashMap;
    }

    @Override
    public final MultimapAsMap getValues() {
        // The view over this.map is built on the first call and cached in the inherited
        // valuesView, so later calls return the same object.
        MultimapAsMap multimapAsMap = this.valuesView;
        if (multimapAsMap == null) {
            multimapAsMap = new MultimapAsMap(this, this.map);
            this.valuesView = multimapAsMap;
        }
        return multimapAsMap;
    }
}
