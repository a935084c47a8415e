package app.core;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * The listener is held weakly, so this entry does not keep it alive and the reference may read as
 * cleared.
 */
public final class WeakSessionEntry {
    public final int generation;
    public final WeakReference listenerRef;
    public final Map extras;
    public final int flags;

    public WeakSessionEntry(int generation, WeakReference weakReference, Map map, int i) {
        this.generation = generation;
        this.listenerRef = weakReference;
        this.extras = map;
        this.flags = i;
    }
}
