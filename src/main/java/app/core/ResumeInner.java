/*
 * Continuation for a suspended clearRoomLeases call on an ArtifactStore: on resume it stores the
 * result, sets the sign bit of state and re-enters clearRoomLeases with itself so the call carries
 * on.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeInner extends ContinuationImpl {
    public Object result;
    public int state;
    public final ArtifactStore owner;

    public ResumeInner(ArtifactStore owner, Continuation continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.clearRoomLeases(null, this);
    }
}
