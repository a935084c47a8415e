/*
 * Suspension frame for ArtifactBlobStore.contains. The key, label and store survive a suspension
 * in its fields. When resumed, it stores the outcome, sets the top bit of state and re-enters
 * contains with null arguments and this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PkContinuation extends ContinuationImpl {
    public final ArtifactBlobStore owner;
    public String key;
    public ArtifactBlobStore machine;
    public String label;
    public Object result;
    public int state;

    public PkContinuation(ArtifactBlobStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The top bit marks the frame as resumed; the lower bits keep the saved state.
        this.state |= Integer.MIN_VALUE;
        return this.owner.contains(null, null, this);
    }
}
