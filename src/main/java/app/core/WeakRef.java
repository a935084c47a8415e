/*
 * A WeakReference subclass that adds nothing beyond its constructor.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class WeakRef<T> extends WeakReference<T> {
    public WeakRef(T reference) {
        super(reference);
    }
}
