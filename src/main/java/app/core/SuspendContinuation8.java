/*
 * Resumption frame for ArtifactBlobStore.load: invokeSuspend stores the resumed value in result,
 * sets the sign bit of stateBits, then re-enters load with null arguments and this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation8 extends ContinuationImpl {
    public ArtifactBlobStore collector;
    public String key;
    public String name;
    public Object result;
    public int stateBits;
    public final ArtifactBlobStore outer;

    public SuspendContinuation8(ArtifactBlobStore artifactBlobStore, Continuation continuation) {
        super(continuation);
        this.outer = artifactBlobStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.outer.load(null, null, this);
    }
}
