/*
 * Holds its referent weakly, so the holder does not keep it from garbage collection.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class WeakHolder extends WeakReference {
    public WeakHolder(Object referent) {
        super(referent);
    }
}
