/*
 * Holds state for queuing events to a handler within a scope: a lock object, a queue of pending
 * events and a pending flag.
 */
package app.chat;
import androidx.compose.runtime.collection.MutableVector;

public final class EventPump {
    public final DispatchScope scope;
    public final EventHandler handler;
    public final Object lock;
    public final MutableVector queue;
    public boolean pending;

    public EventPump(DispatchScope scope, EventHandler handler) {
        this.scope = scope;
        this.handler = handler;
        this.lock = new Object();
        // The queue starts empty, with an initial array of 16 slots.
        this.queue = new MutableVector(new PendingEvent[16], 0);
    }
}
