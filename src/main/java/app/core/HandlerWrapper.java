/*
 * Wraps one DispatchTarget as a HandlerListener, keeping it final.
 */
package app.core;

public final class HandlerWrapper implements HandlerListener {
    public final DispatchTarget handler;

    public HandlerWrapper(DispatchTarget handler) {
        this.handler = handler;
    }
}
