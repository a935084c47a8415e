/*
 * Holds a copy-on-write listener set and one volatile HostActivity reference.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerHolder {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public volatile HostActivity listener;
}
