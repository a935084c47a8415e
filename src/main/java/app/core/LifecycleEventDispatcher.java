package app.core;

import app.core.Ws0;
import app.core.Xs0;
import app.core.ct0;
import app.core.et0;

/**
 * LifecycleEventDispatcher
 *
 * Pairs one observer with the lifecycle state it has last seen.
 *
 * `dispatchEvent` first lowers `currentState` to the smaller of the
 * current state and the event's target state, delegates to `dispatcher`
 * with both args passed by the caller, then stores the target state.
 */
public final class LifecycleEventDispatcher {
    
    /** Single-listener slot. */
    public ct0 dispatcher = null;
    public Xs0 currentState;

    public final void dispatchEvent(et0 state1, Ws0 state3) {
        Xs0 previewed = state3.a();
        Xs0 previous = currentState;
        // While the callback runs, currentState holds the lower of the old and target states.
        // Moving down, the target shows already; moving up, the old state stays until k returns.
        currentState = previewed.compareTo(previous) < 0 ? previewed : previous;
        dispatcher.k(state1, state3);
        // The target is stored only after the callback has returned.
        currentState = previewed;
    }
}
