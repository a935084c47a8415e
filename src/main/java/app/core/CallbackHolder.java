/*
 * Owns two ObjectPool2 instances created with the holder; dispatch adds the EmptySentinel
 * singleton to eventQueue only and never touches signalQueue.
 */
package app.core;

public final class CallbackHolder {
    public final ObjectPool2 eventQueue = new ObjectPool2();
    public final ObjectPool2 signalQueue = new ObjectPool2();

    public CallbackHolder() {
    }

    public final void dispatch() {
        EmptySentinel eventSubtype = EmptySentinel.INSTANCE;
        this.eventQueue.add(eventSubtype);
    }
}
