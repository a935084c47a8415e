/*
 * Continuation that holds buildGrantMap's cache and working sets between suspensions, and resumes
 * by calling buildGrantMap with itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashMap;
import java.util.Set;

public final class SyncContinuation extends ContinuationImpl {
    public ConnectorGrantIndex savedOwner;
    public HashMap cache;
    public Set completed;
    public Set pending;
    public Object result;
    public int stateBits;
    public final ConnectorGrantIndex owner;

    public SyncContinuation(ConnectorGrantIndex connectorGrantIndex, ContinuationImpl continuation) {
        super(continuation);
        this.owner = connectorGrantIndex;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of stateBits is raised after the result is saved, so the re-entered call
        // gets this object with both already set.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.buildGrantMap(this);
    }
}
