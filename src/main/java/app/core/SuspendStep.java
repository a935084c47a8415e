/*
 * Holds the suspended state of owner.withRoomLock. Each resumption stores the incoming value in
 * lastValue and calls withRoomLock again, with this object as its continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStep extends ContinuationImpl {
    public ConflictTracker sink;
    public final ArtifactVersionRestorer owner;
    public Object result;
    public Object lastValue;
    public int label;

    public SuspendStep(ArtifactVersionRestorer owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        // Sets the top bit of label before re-entry and keeps its other bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.withRoomLock(null, null, this);
    }
}
