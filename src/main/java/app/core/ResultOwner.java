package app.core;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Owns a result that a caller may be waiting for. pending() is the result being waited for, or
 * null when nothing waits; completing it releases the waiter.
 */
public abstract class ResultOwner {
    public abstract CompletableDeferred pending();
}
